/*
 * Click listener that ends the DownloadLorrorexAppActivity it was built with by calling that
 * activity's finishActivity method on any tap.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class DownloadAppClickListener implements View.OnClickListener
{

	final DownloadLorrorexAppActivity activity;

	DownloadAppClickListener(final DownloadLorrorexAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.finishActivity();
	}
}
