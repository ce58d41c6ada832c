/*
 * Click handler that closes the course progress detail screen by finishing its activity, whichever
 * view was clicked.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class CourseProgressDetailCloseListener implements View.OnClickListener {
	CourseProgressDetailCloseListener(
			CourseProgressDetailListViewActivity activity) {
		this.activity = activity;
	}

	final CourseProgressDetailListViewActivity activity;

	public void onClick(View arg0) {
		this.activity.finish();

	}

}
