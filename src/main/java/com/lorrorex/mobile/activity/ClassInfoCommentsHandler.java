/*
 * Handles the reply to the class comment list request. On success it rebuilds ClassInfoActivity's
 * comments from the data array, updates the count label, and shows either the list with a new
 * ClassCommentAdapter or the no-data view. On failure it only hides the progress bar.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.org.OClassCommentVO;
import com.lorrorex.mobile.adapter.ClassCommentAdapter;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取课堂评论列表的回调
class ClassInfoCommentsHandler extends JsonHttpResponseHandler {
	final ClassInfoActivity activity;

	ClassInfoCommentsHandler(final ClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		JSONArray data = new JSONArray();
		// Clearing first makes a repeated load replace the old comments instead of adding to them,
		// so adding at index i is a plain append.
		activity.comments.clear();
		try {
			if (response.getJSONArray("data") != null) {
				data = response.getJSONArray("data");
			}
			for (int i = 0; i < data.length(); i++) {
				final OClassCommentVO comment = JSON.parseObject(data.getString(i), OClassCommentVO.class);
				activity.comments.add(i, comment);
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}

		activity.commentCountView.setText("(" + activity.comments.size() + "条)");
		activity.commentProgress.setVisibility(View.GONE);
		if (activity.comments.size() == 0) {
			activity.commentNoDataView.setVisibility(View.VISIBLE);
		} else {
			activity.commentList.setVisibility(View.VISIBLE);
			final ClassCommentAdapter commentAdapter = new ClassCommentAdapter(activity, activity.comments);
			activity.commentList.setAdapter(commentAdapter);
		}
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
			final JSONObject errorResponse) {
		activity.commentProgress.setVisibility(View.GONE);
	}
}
