/*
 * Closes the class comment screen by finishing ClassCommentActivity when the bound view is
 * clicked, without setting a result here.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

//关闭评论界面的操作者
class ClassCommentFinishListener implements View.OnClickListener {
	final ClassCommentActivity activity;

	ClassCommentFinishListener(final ClassCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();

	}
}
