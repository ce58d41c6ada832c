/*
 * Finishes SettingsActivity on click; the switches store their values at once, so there is nothing
 * left to save.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

/**
 * Closes the settings screen.
 */
class SettingsBackListener implements View.OnClickListener
{
	final SettingsActivity activity;

	SettingsBackListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.finish();
	}
}
