/*
 * Dialog button listener that closes its dialog and then starts an ApkDownloader for the given
 * DownloadLorrorexAppActivity, pointed at a fixed app-store page URL.
 */
package com.lorrorex.mobile.activity;

import android.content.DialogInterface;

import com.lorrorex.mobile.download.ApkDownloader;

class OpenAppStoreListener implements DialogInterface.OnClickListener
{

	final DownloadLorrorexAppActivity activity;

	OpenAppStoreListener(final DownloadLorrorexAppActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// 关闭对话框
		dialog.dismiss();

		(new ApkDownloader(this.activity, "http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrorex.android.teacher")).start();
	}
}
