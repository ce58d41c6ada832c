/*
 * Click listener that hands every tap on its view to the owning AboutMeActivity's goBack method.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class AboutMeClickListener implements View.OnClickListener {
	final AboutMeActivity activity;

	AboutMeClickListener(AboutMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
