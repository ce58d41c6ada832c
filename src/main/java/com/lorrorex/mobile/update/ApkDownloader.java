/*
 * Narrows the download package's ApkDownloader to a constructor taking a context and a URL, plus
 * download, which only calls the inherited start.
 */
package com.lorrorex.mobile.update;

import android.content.Context;

/**
 * Downloads the new version's APK and hands it to the installer (see the download package's
 * ApkDownloader, which does the work).
 */
public class ApkDownloader extends com.lorrorex.mobile.download.ApkDownloader {

	public ApkDownloader(Context context, String url) {
		super(context, url);
	}

	public void download() {
		start();
	}
}
