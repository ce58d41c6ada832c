/*
 * Handles the list reply for ClassNotificationActivity. The activity's clickOperatorType picks
 * which of three static timeline lists to clear and refill from the data array: notice for 0,
 * record for 1, homework for 2. An empty result shows the no-data view; otherwise the activity
 * binds its adapter. On failure a network error message is shown.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//按操作类型装载通知、记录或作业列表的回调
class ClassNotificationListHandler extends JsonHttpResponseHandler {
	final ClassNotificationActivity activity;

	ClassNotificationListHandler(final ClassNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		activity.progressBar.setVisibility(View.GONE);
		JSONArray data = new JSONArray();
		int dataLength = 0;
		try {
			// Only code 000000 reads the data. Any other code leaves the array empty, so the
			// selected list is still cleared and the no-data view appears.
			if ("000000".equals(response.getString("code"))) {
				data = response.getJSONArray("data");
			}
			// The lists are static fields of ClassNotificationActivity, so every instance of that
			// activity shares them.
			switch (activity.clickOperatorType) {
			case 0:
				ClassNotificationActivity.noticeTimelines.clear();
				for (int i = 0; i < data.length(); i++) {
					final TimelineModel timeline = JSON.parseObject(data.getString(i), TimelineModel.class);
					ClassNotificationActivity.noticeTimelines.add(timeline);
				}
				dataLength = ClassNotificationActivity.noticeTimelines.size();
				break;
			case 1:
				ClassNotificationActivity.recordTimelines.clear();
				for (int i = 0; i < data.length(); i++) {
					final TimelineModel timeline = JSON.parseObject(data.getString(i), TimelineModel.class);
					ClassNotificationActivity.recordTimelines.add(timeline);
				}
				dataLength = ClassNotificationActivity.recordTimelines.size();
				break;
			case 2:
				ClassNotificationActivity.homeworkTimelines.clear();
				for (int i = 0; i < data.length(); i++) {
					final TimelineModel timeline = JSON.parseObject(data.getString(i), TimelineModel.class);
					ClassNotificationActivity.homeworkTimelines.add(timeline);
				}
				dataLength = ClassNotificationActivity.homeworkTimelines.size();
				break;
			// An unknown type leaves dataLength at 0, so the only effect is that the no-data view
			// is shown.
			default:
				break;
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		if (dataLength == 0) {
			activity.noDataView.setVisibility(View.VISIBLE);
		} else {
			activity.noDataView.setVisibility(View.GONE);
			activity.bindAdapter();
		}
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
			final JSONObject errorResponse) {
		activity.progressBar.setVisibility(View.GONE);
		activity.noDataView.setText("网络连接失败，请检查网络");
		activity.noDataView.setVisibility(View.VISIBLE);
	}
}
