/*
 * Handles the class detail reply. On success ClassInfoActivity parses the students from the
 * response, then the classmate grid is shown with a new ClassmateAdapter over them. On failure the
 * progress bar is hidden and the no-data view shows a network error message.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.lorrorex.mobile.adapter.ClassmateAdapter;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

//获取课堂详情并显示同学列表的回调
class ClassInfoDetailHandler extends JsonHttpResponseHandler {
	final ClassInfoActivity activity;

	ClassInfoDetailHandler(final ClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		// Parsing must come first, because the adapter below is built over activity.students as it
		// stands after this call.
		activity.parseStudents(response);
		activity.studentProgress.setVisibility(View.GONE);
		activity.classmateGrid.setVisibility(View.VISIBLE);
		activity.classmateAdapter = new ClassmateAdapter(activity, activity.students);
		activity.classmateGrid.setAdapter(activity.classmateAdapter);
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
			final JSONObject errorResponse) {
		activity.studentProgress.setVisibility(View.GONE);
		activity.studentNoDataView.setText("网络连接失败，请检查网络");
		activity.studentNoDataView.setVisibility(View.VISIBLE);
	}
}
