/*
 * Callback of the student-list request for StudentCourseProgressActivity. It writes into the
 * activity's students list and views, and StudentCourseProgressRetryListener restores the loading
 * state before the next request.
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

/**
 * Fills students from the response, then shows the list or the no-data view.
 */
class StudentCourseListResponseHandler extends JsonHttpResponseHandler {
	final StudentCourseProgressActivity activity;

	StudentCourseListResponseHandler(StudentCourseProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		this.activity.progressBar.setVisibility(View.GONE);
		// The list is cleared before parsing. A code other than "000000" leaves it empty, and a
		// JSON error keeps only the students read before it.
		this.activity.students.clear();
		try {
			if ("000000".equalsIgnoreCase(response.getString("code"))) {
				JSONArray array = response.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					this.activity.students.add(JSON.parseObject(array.getString(i), OStudentVO.class));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.activity.retryView.setVisibility(View.GONE);
		// For example, two students hide the no-data view and go to updateList; with none, the
		// view is shown and updateList still runs with the empty list.
		this.activity.noDataView.setVisibility(this.activity.students.size() == 0 ? View.VISIBLE : View.GONE);
		this.activity.updateList(this.activity.students);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		// The list is left as it was, and the no-data view is reused for the network message next
		// to the retry view.
		this.activity.progressBar.setVisibility(View.GONE);
		this.activity.noDataView.setText("网络连接失败，请检查网络");
		this.activity.noDataView.setVisibility(View.VISIBLE);
		this.activity.retryView.setVisibility(View.VISIBLE);
	}
}
