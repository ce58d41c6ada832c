/*
 * Handles the JSON reply of the contact request. On success it hides the progress bar, rebuilds
 * the activity's timelines list from the data array and passes it to showContacts. On failure it
 * shows a network error in the no-data view. No branch in this handler touches the retry view.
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

class TeacherContactLoadHandler extends JsonHttpResponseHandler {
		final TeacherContactActivity activity;
		TeacherContactLoadHandler(TeacherContactActivity activity){
			this.activity = activity;
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject json) {

			activity.progressBar.setVisibility(View.GONE);
			List<TimelineModel> timelines = new ArrayList<TimelineModel>();
			JSONArray dataArray = new JSONArray();

			try {
				// Only a code of "000000", compared ignoring case, lets the data array replace the
				// empty one; with any other code the list ends up empty.
				if ("000000".equalsIgnoreCase(json.getString("code"))) {
					if (json.getString("data") != null) {
						dataArray = json.getJSONArray("data");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			activity.timelines.clear();
			TimelineModel timeline = null;
			if (dataArray != null) {
				for (int i = 0; i < dataArray.length(); i++) {
					try {
						timeline = JSON.parseObject(dataArray.getString(i),TimelineModel.class);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					activity.timelines.add(timeline);
				}
				// This handler only ever shows the no-data view; it has no branch that hides it
				// again.
				if (activity.timelines.size() == 0) {
					activity.noDataView.setVisibility(View.VISIBLE);
				}
			} else {
				activity.noDataView.setText("获取数据失败，请检查网络");
				activity.noDataView.setVisibility(View.VISIBLE);
			}
			activity.showContacts(activity.timelines);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
			activity.progressBar.setVisibility(View.GONE);
			activity.noDataView.setText("网络连接失败，请检查网络");
			activity.noDataView.setVisibility(View.VISIBLE);
		}
	}
