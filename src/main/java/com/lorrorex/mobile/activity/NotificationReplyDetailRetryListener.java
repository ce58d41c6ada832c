/*
 * A click handler that only calls submitReceipt; nothing is checked here, so each tap calls it
 * again.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

//顶部回执按钮：提交当前用户的回执
class NotificationReplyDetailRetryListener implements View.OnClickListener {
	final NotificationReplyDetailActivity activity;

	NotificationReplyDetailRetryListener(final NotificationReplyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.submitReceipt();
	}
}
