/*
 * Sets tab to "course" before calling switchTab(2), so the field already holds the new value
 * during that call.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

/**
 * The "by course" tab.
 */
class StudentCourseProgressCourseTabListener implements View.OnClickListener {
	final StudentCourseProgressActivity activity;

	StudentCourseProgressCourseTabListener(StudentCourseProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.tab = "course";
		this.activity.switchTab(2);
	}
}
