/*
 * Click handler for StudentFeedbackActivity's retry view.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

/**
 * Loads the feedback again. The spinner is shown and the error views hidden first.
 */
class StudentFeedbackRetryListener implements View.OnClickListener {
	final StudentFeedbackActivity activity;

	StudentFeedbackRetryListener(StudentFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The views are reset before loadData, so the spinner is already up while the new request
		// runs and both error views stay hidden.
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.noDataView.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.GONE);
		activity.loadData();
	}
}
