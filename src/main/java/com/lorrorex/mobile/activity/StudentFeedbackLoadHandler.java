/*
 * Handles the JSON reply of the activity's feedback request. On success it hides the progress bar,
 * rebuilds the activity's feedbacks list from the reply's data array, chooses between the no-data
 * and retry views, and passes the list to showFeedbacks. On failure it only swaps the progress bar
 * for the no-data text and the retry view.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StudentFeedbackLoadHandler extends JsonHttpResponseHandler {
		final StudentFeedbackActivity activity;
		StudentFeedbackLoadHandler(StudentFeedbackActivity activity){
			this.activity = activity;
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject json) {

			activity.progressBar.setVisibility(View.GONE);
			List<TimelineModel> timelines = new ArrayList<TimelineModel>();
			JSONArray dataArray = new JSONArray();

			try {
				// The data array is read only when the code field equals "000000", ignoring case;
				// any other code, or a missing field caught below, leaves the empty array made
				// above.
				if ("000000".equalsIgnoreCase(json.getString("code"))) {
					if (json.getString("data") != null) {
						dataArray = json.getJSONArray("data");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Cleared first so a repeated load replaces the old entries instead of appending to
			// them.
			activity.feedbacks.clear();
			TimelineModel timeline = null;
			if (dataArray != null) {
				for (int i = 0; i < dataArray.length(); i++) {
					try {
						timeline = JSON.parseObject(dataArray.getString(i),TimelineModel.class);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					activity.feedbacks.add(timeline);
				}
				// Example: code "000000" with data [] adds nothing, so size is 0 and the no-data
				// view shows with retry hidden.
				if (activity.feedbacks.size() == 0) {
					activity.noDataView.setVisibility(View.VISIBLE);
					activity.retryView.setVisibility(View.GONE);
				} else {
					activity.noDataView.setVisibility(View.GONE);
					activity.retryView.setVisibility(View.GONE);
				}
				
			} else {
				activity.noDataView.setText("获取数据失败，请检查网络");
				activity.noDataView.setVisibility(View.VISIBLE);
				activity.retryView.setVisibility(View.VISIBLE);
			}
			activity.showFeedbacks(activity.feedbacks);
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
			activity.progressBar.setVisibility(View.GONE);
			activity.noDataView.setText("网络连接失败，请检查网络");
			activity.retryView.setVisibility(View.VISIBLE);
			activity.noDataView.setVisibility(View.VISIBLE);
		}
	}
