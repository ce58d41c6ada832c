/*
 * Handles the reply to the student list request of the course progress screen. It rebuilds the
 * activity's students list from the "data" array and sets the no-data, retry and progress views.
 * On the normal success path the retry view is hidden and the list goes to bindAdapter. Failure
 * shows the retry view so the retry listener can reload. The students list is shared with the
 * activity and refilled in place.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.org.OStudentVO;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CourseProgressListResponseHandler extends JsonHttpResponseHandler {
	final CourseProgressListViewActivity activity;

	CourseProgressListResponseHandler(CourseProgressListViewActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(int arg0, Header[] headers, JSONObject statusResponse) {
		this.activity.progressBar.setVisibility(View.GONE);

		String str1 = null;

		JSONArray arrayOfJSONObject = new JSONArray();

		try {
			str1 = statusResponse.getString("code");
			// A code other than "000000", or a JSON error, leaves the empty array. The students
			// list then ends up empty and only the no-data view appears, without the retry view.
			if (("000000".equalsIgnoreCase(str1))
					&& ((statusResponse.getString("data")) != null))
				arrayOfJSONObject = statusResponse.getJSONArray("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		this.activity.students.clear();
		OStudentVO localObject = null;

		if (arrayOfJSONObject != null) {
			try {
				for (int i = 0; i < arrayOfJSONObject.length(); i++) {
					try {
						String str2 = arrayOfJSONObject.getString(i);
						localObject = (OStudentVO) JSON.parseObject(str2,
								OStudentVO.class);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					this.activity.students.add(localObject);
				}
				if (this.activity.students.size() == 0) {
					this.activity.noDataView.setVisibility(View.VISIBLE);
					this.activity.retryView.setVisibility(View.GONE);
					this.activity.bindAdapter(this.activity.students);
				} else {
					this.activity.noDataView.setVisibility(View.GONE);
					this.activity.retryView.setVisibility(View.GONE);
					this.activity.bindAdapter(this.activity.students);
				}
			} finally {
			}
		} else {
			this.activity.noDataView.setText("获取数据失败，请检查网络");
			this.activity.noDataView.setVisibility(View.VISIBLE);
			this.activity.retryView.setVisibility(View.VISIBLE);
			this.activity.bindAdapter(this.activity.students);
		}
	}

	public void onFailure(int arg0, Header[] headers, Throwable arg2,
			JSONObject arg3) {
		this.activity.progressBar.setVisibility(View.GONE);
		this.activity.noDataView.setText("网络连接失败，请检查网络");
		this.activity.noDataView.setVisibility(View.VISIBLE);
		// Showing the retry view lets the user start loadRegistrations again through the retry
		// listener.
		this.activity.retryView.setVisibility(View.VISIBLE);
	}

}
