/*
 * Closes ClassInfoActivity when the bound view is clicked, without setting a result first.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class ClassInfoFinishListener implements View.OnClickListener {
	final ClassInfoActivity activity;

	ClassInfoFinishListener(final ClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
