/*
 * Finishes StudentFeedbackActivity on click, leaving the feedback screen.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class StudentFeedbackBackListener implements View.OnClickListener {
	final StudentFeedbackActivity activity;

	StudentFeedbackBackListener(StudentFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
