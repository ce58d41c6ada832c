/*
 * Click handler for the activity's retry view.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

/**
 * Loads the receipts again after a failure. The spinner is shown and the error views hidden first.
 */
class NotificationReplyDetailReloadListener implements View.OnClickListener {
	final NotificationReplyDetailActivity activity;

	NotificationReplyDetailReloadListener(final NotificationReplyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The views are reset before loadReceipts, so the spinner shows for the whole request;
		// NotificationReplyListResponseHandler hides it again and decides which error view to
		// show.
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.noDataText.setVisibility(View.GONE);
		activity.retryText.setVisibility(View.GONE);
		activity.loadReceipts();
	}
}
