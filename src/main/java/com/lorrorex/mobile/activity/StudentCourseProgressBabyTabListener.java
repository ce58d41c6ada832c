/*
 * Switches StudentCourseProgressActivity to the by-name tab. tab is set before switchTab(3), so
 * the field already holds the new value during that call.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

/**
 * The "by name" tab.
 */
class StudentCourseProgressBabyTabListener implements View.OnClickListener {
	final StudentCourseProgressActivity activity;

	StudentCourseProgressBabyTabListener(StudentCourseProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.tab = "name";
		this.activity.switchTab(3);
	}
}
