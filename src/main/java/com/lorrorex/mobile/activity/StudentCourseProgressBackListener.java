/*
 * Finishes StudentCourseProgressActivity on click, returning to the previous screen.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class StudentCourseProgressBackListener implements View.OnClickListener {
	final StudentCourseProgressActivity activity;

	StudentCourseProgressBackListener(StudentCourseProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
