/*
 * Dialog button listener that closes the dialog it is attached to, whichever button was pressed,
 * and leaves the stored DownloadLorrorexAppActivity untouched.
 */
package com.lorrorex.mobile.activity;

import android.content.DialogInterface;

/**
 * Dismiss dialog click listener.
 */
class DismissDialogListener implements DialogInterface.OnClickListener
{

	final DownloadLorrorexAppActivity activity;

	DismissDialogListener(final DownloadLorrorexAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// 关闭对话框
		dialog.dismiss();
	}
}
