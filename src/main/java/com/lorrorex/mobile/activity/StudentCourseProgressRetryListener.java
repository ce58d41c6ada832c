/*
 * Click handler for the retry view that StudentCourseListResponseHandler shows after a failed
 * request; that handler's callbacks hide the spinner shown here.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class StudentCourseProgressRetryListener implements View.OnClickListener {
	final StudentCourseProgressActivity activity;

	StudentCourseProgressRetryListener(StudentCourseProgressActivity activity) {
		this.activity = activity;
	}

	/**
	 * Back to the loading state, then loads again.
	 */
	@Override
	public void onClick(View view) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.noDataView.setVisibility(View.GONE);
		this.activity.retryView.setVisibility(View.GONE);
		this.activity.loadData();
	}
}
