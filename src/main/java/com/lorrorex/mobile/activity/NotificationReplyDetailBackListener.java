/*
 * Finishes NotificationReplyDetailActivity on click, which returns to the screen beneath it in the
 * task.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class NotificationReplyDetailBackListener implements View.OnClickListener {
	final NotificationReplyDetailActivity activity;

	NotificationReplyDetailBackListener(final NotificationReplyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
