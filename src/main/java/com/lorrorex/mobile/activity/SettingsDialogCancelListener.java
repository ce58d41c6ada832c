/*
 * Handles the negative button of the settings dialog: it closes the dialog and changes nothing.
 */
package com.lorrorex.mobile.activity;

import android.content.DialogInterface;

class SettingsDialogCancelListener implements DialogInterface.OnClickListener
{
	final SettingsActivity activity;

	SettingsDialogCancelListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
	}
}
