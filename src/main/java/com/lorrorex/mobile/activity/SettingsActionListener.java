/*
 * A click handler that only calls showConfirmDialog; the cache is cleared later, in
 * SettingsClearDataListener.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

/**
 * The clear-cache row: asks for confirmation first.
 */
class SettingsActionListener implements View.OnClickListener
{
	final SettingsActivity activity;

	SettingsActionListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.showConfirmDialog();
	}
}
