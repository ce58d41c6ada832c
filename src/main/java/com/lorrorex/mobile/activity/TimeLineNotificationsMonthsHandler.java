/*
 * Handles the reply carrying the month list. It stores the parsed month strings in
 * activity.monthNames and makes the first entry the current month by setting startDate, endDate
 * and the title. It then calls loadNoticesInRange to fetch that month's records.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorrorex.mobile.util.AppUtils;

class TimeLineNotificationsMonthsHandler extends JsonHttpResponseHandler {
	final TimeLineNotificationsActivity activity;
	TimeLineNotificationsMonthsHandler(TimeLineNotificationsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
		JSONObject dataObject = new JSONObject();
		try {
			// The data field is parsed by fastjson as a String array; each entry is split on "-"
			// below, so it must be "year-month".
			String[] monthStr = JSON.parseObject(json.getString("data"),String[].class);
			activity.monthNames = monthStr;

			// With an empty month list the dates and title keep their earlier values, yet
			// loadNoticesInRange below still runs.
			if (activity.monthNames.length > 0) {
				String month = activity.monthNames[0];
				int year = Integer.parseInt(month.split("-")[0]);
				int m = Integer.parseInt(month.split("-")[1]);
				int days = AppUtils.getDaysInMonth(year, m);

				activity.startDate = month + "-01";
				activity.endDate = month + "-" + days;
				activity.historyTitle.setText(year + "年" + m + "月课前通知");
			}
			activity.loadNoticesInRange();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
		// Shows the retry view, whose click loads the months again.
		activity.progressBar.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.VISIBLE);
		activity.noDataView.setText("网络连接失败，请检查网络");
		activity.noDataView.setVisibility(View.VISIBLE);
	}
}
