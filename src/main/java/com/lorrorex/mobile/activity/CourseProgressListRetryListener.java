/*
 * Click handler for the retry view: it shows the progress bar, hides the no-data and retry views,
 * then asks the activity to load registrations again.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class CourseProgressListRetryListener implements View.OnClickListener {
	CourseProgressListRetryListener(CourseProgressListViewActivity activity) {
		this.activity = activity;
	}

	final CourseProgressListViewActivity activity;

	public void onClick(View arg0) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.noDataView.setVisibility(View.GONE);
		this.activity.retryView.setVisibility(View.GONE);
		this.activity.loadRegistrations();
	}

}
