/*
 * Handles the reply that lists the months with records. It stores them in TimeLineRecordActivity,
 * sets the date range and title from the first month when there is one, and then requests that
 * month's timeline.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.mobile.util.AppUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

//获取有记录的月份列表的回调
class TimeLineRecordMonthsHandler extends JsonHttpResponseHandler {
	final TimeLineRecordActivity activity;

	TimeLineRecordMonthsHandler(final TimeLineRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		final JSONObject result = new JSONObject();
		try {
			final String json = response.getString("data");
			// The data value is read as a string and parsed with fastjson into an array of
			// year-month strings.
			activity.months = JSON.parseObject(json, String[].class);
			if (activity.months.length > 0) {
				// 如果时间轴月份有数据，装载第一个月的时间轴
				final String str = activity.months[0];
				final int year = Integer.parseInt(str.split("-")[0]);
				final int month = Integer.parseInt(str.split("-")[1]);
				// endDate ends with the month's day count from getDaysInMonth, so the range covers
				// the whole month.
				final int days = AppUtils.getDaysInMonth(year, month);
				activity.startDate = new StringBuilder(String.valueOf(str)).append("-01").toString();
				activity.endDate = new StringBuilder(String.valueOf(str)).append("-").append(days).toString();
				activity.historyTitle.setText(new StringBuilder(String.valueOf(year)).append("年").append(month)
						.append("月课堂记录").toString());
			}
			// This runs even when there are no months, reusing whatever startDate the activity
			// already held; a missing data key throws before this point, and no load starts.
			activity.loadTimeline();
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
			final JSONObject errorResponse) {
		// Shows the retry view, whose click loads the months again.
		activity.progressBar.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.VISIBLE);
		activity.noDataView.setText("网络连接失败，请检查网络");
		activity.noDataView.setVisibility(View.VISIBLE);
	}
}
