/*
 * Checks and submits a class comment. A click with blank text shows a centered long toast;
 * otherwise a new SubmitCommentTask of the activity is created and run.
 */
package com.lorrorex.mobile.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

//提交课堂评论的操作者
class ClassCommentSubmitListener implements View.OnClickListener {
	final ClassCommentActivity activity;

	ClassCommentSubmitListener(final ClassCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		// 提交反馈意见
		if (TextUtils.isEmpty(activity.commentEdit.getText().toString().trim())) {
			ToastUtil.show(activity.context, "请给出您的宝贵意见!", Toast.LENGTH_LONG, Gravity.CENTER);
		} else {
			final ClassCommentActivity.SubmitCommentTask submitTask = activity.new SubmitCommentTask();
			submitTask.execute();
		}
	}

}
