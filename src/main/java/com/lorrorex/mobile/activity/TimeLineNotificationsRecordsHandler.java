/*
 * Handles the reply with one month's notice records. It keeps the startDate that was current when
 * it was built and fills activity.timelines from the data array as TimelineModel objects. It then
 * either shows the no-record text, or caches the list in noticesByMonth under startDate and calls
 * showNoticeList. On failure it shows the retry view and a network error.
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

class TimeLineNotificationsRecordsHandler extends JsonHttpResponseHandler {
		final TimeLineNotificationsActivity activity;
		/**
		 * Copied from the activity in the constructor, so the handler must be created after
		 * startDate is set to the month being requested.
		 */
		final String startDate;
		TimeLineNotificationsRecordsHandler(TimeLineNotificationsActivity activity){
			this.activity = activity;
			this.startDate = activity.startDate;
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
			// A reply for a month the user has since left is dropped.
			if (!startDate.equals(activity.startDate)) {
				return;
			}
			JSONArray dataArray = new JSONArray();
			
			try {
				if(json.getJSONArray("data") != null){
					dataArray = json.getJSONArray("data");
				}
				if (activity.timelines != null) {
					activity.timelines.clear();
				} else {
					activity.timelines = new ArrayList<TimelineModel>();
				}
				for (int i = 0; i < dataArray.length(); i++) {
					TimelineModel timeline = JSON.parseObject(dataArray.getString(i),TimelineModel.class);
					activity.timelines.add(timeline);
				}
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			activity.progressBar.setVisibility(View.GONE);
			// Empty months are not cached, so choosing such a month again from the popup sends a
			// new request.
			if (activity.timelines.size() == 0) {
				activity.noDataView.setText("暂无记录。");
				activity.noDataView.setVisibility(View.VISIBLE);
			} else {
				activity.noDataView.setVisibility(View.GONE);
				activity.retryView.setVisibility(View.GONE);
				activity.noticesByMonth.put(activity.startDate,activity.timelines);
				activity.showNoticeList();
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
			activity.progressBar.setVisibility(View.GONE);
			activity.retryView.setVisibility(View.VISIBLE);
			activity.noDataView.setText("网络连接失败，请检查网络");
			activity.noDataView.setVisibility(View.VISIBLE);
		}
	}
