/*
 * Closes ClassNotificationActivity when the bound view is clicked, without setting a result first.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class ClassNotificationFinishListener implements View.OnClickListener {
	final ClassNotificationActivity activity;

	ClassNotificationFinishListener(final ClassNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
