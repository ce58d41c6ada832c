package com.lorrorex.mobile.activity;

import android.view.View;

class CourseProgressListCloseListener implements View.OnClickListener {
	CourseProgressListCloseListener(CourseProgressListViewActivity activity) {
		this.activity = activity;
	}

	final CourseProgressListViewActivity activity;

	/**
	 * Closes the list screen whichever view was clicked.
	 */
	public void onClick(View arg0) {
		this.activity.finish();
	}

}
