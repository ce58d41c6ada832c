/*
 * A click handler that only forwards to showDownloadDialog on DownloadLorrorexAppActivity, keeping
 * no state of its own.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

/**
 * A tap on the QR code offers to download the teacher app.
 */
class DownloadButtonClickListener implements View.OnClickListener
{
	final DownloadLorrorexAppActivity activity;

	DownloadButtonClickListener(final DownloadLorrorexAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.showDownloadDialog();
	}
}
