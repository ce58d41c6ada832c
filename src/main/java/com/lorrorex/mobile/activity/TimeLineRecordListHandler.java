/*
 * Handles the timeline reply for one month of TimeLineRecordActivity. It records the month's start
 * date at construction and refills the activity's timelines from the data array. It then shows the
 * no-data text, or caches the list under that start date and refreshes. On failure it shows the
 * retry view and a network error message.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//服务端返回数据后重新渲染listview的操作者
class TimeLineRecordListHandler extends JsonHttpResponseHandler {
	final TimeLineRecordActivity activity;
	final String startDate;

	TimeLineRecordListHandler(final TimeLineRecordActivity activity) {
		this.activity = activity;
		// The start date is copied at construction, so the handler must be built after startDate
		// is set for the month it requests.
		this.startDate = activity.startDate;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		// A reply for a month the user has since left is dropped.
		if (!startDate.equals(activity.startDate)) {
			return;
		}
		JSONArray data = new JSONArray();
		try {
			if (response.getJSONArray("data") != null) {
				data = response.getJSONArray("data");
			}
			// 渲染Listview
			if (activity.timelines != null) {
				// Clearing in place keeps the list object that an adapter may already hold, so
				// that adapter sees the new items.
				activity.timelines.clear();
			} else {
				activity.timelines = new ArrayList<TimelineModel>();
			}
			for (int i = 0; i < data.length(); i++) {
				// 解析JSON数据装载到timeline实例中
				final TimelineModel timeline = JSON.parseObject(data.getString(i), TimelineModel.class);
				activity.timelines.add(timeline);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		activity.progressBar.setVisibility(View.GONE);
		// Empty months are never cached, so picking the same month again starts a new load.
		if (activity.timelines.size() == 0) {
			activity.noDataView.setText("本月无记录，请看看其他月份。");
			activity.noDataView.setVisibility(View.VISIBLE);
		} else {
			activity.noDataView.setVisibility(View.GONE);
			activity.retryView.setVisibility(View.GONE);
			activity.scheduleCache.put(activity.startDate, activity.timelines);
			activity.refreshTimeline();
		}
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
			final JSONObject errorResponse) {
		activity.progressBar.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.VISIBLE);
		activity.noDataView.setText("网络连接失败，请检查网络");
		activity.noDataView.setVisibility(View.VISIBLE);
	}
}
