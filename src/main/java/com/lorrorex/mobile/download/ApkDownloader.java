/*
 * Runs as a Thread: after start(), run() downloads through fetch on the worker thread, then posts
 * the result to the main looper. There, a null result shows a toast and a file goes to install.
 * Only the final file reference crosses between the threads. Each instance downloads once, because
 * a Thread can be started only once.
 */
package com.lorrorex.mobile.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK from a URL on its own thread, then hands the file to the system installer.
 */
public class ApkDownloader extends Thread {

	private static final String TAG = "ApkDownloader";

	/**
	 * The standard MIME type that the package installer handles for .apk files.
	 */
	static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

	private final Context context;

	private final String url;

	/**
	 * Tied to the main looper explicitly, so the toast and the installer start run on the UI
	 * thread whichever thread creates the downloader.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public ApkDownloader(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void run() {
		final File apk = fetch();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// A null result means fetch failed for any reason; a non-200 status and an I/O
				// error look the same here.
				if (apk == null) {
					ToastUtil.show(context, "下载失败，请检查网络", Toast.LENGTH_SHORT, Gravity.CENTER);
				} else {
					install(apk);
				}
			}
		});
	}

	/**
	 * Saves the body of the URL (redirects followed) into the app's download folder; null on
	 * any failure.
	 */
	File fetch() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setInstanceFollowRedirects(true);
			// Waits up to 10 s to connect and 30 s per read; a timeout is an IOException, so fetch
			// returns null.
			connection.setConnectTimeout(10 * 1000);
			connection.setReadTimeout(30 * 1000);
			// Any status other than 200 returns null before a file is created.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			// getExternalFilesDir returns null when shared storage is unavailable, and the
			// internal files folder is used instead.
			File dir = context.getExternalFilesDir(null);
			if (dir == null) {
				dir = context.getFilesDir();
			}
			// The name is fixed, so each download overwrites the previous file.
			File apk = new File(dir, "lorrorex_download.apk");
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(apk);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				// If reading fails midway, the partial file stays on disk and null is returned.
				out.close();
				in.close();
			}
			return apk;
		} catch (IOException e) {
			Log.e(TAG, "download failed: " + url, e);
			return null;
		} finally {
			// The connection is released on every path, including the early null return.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Asks the system package installer to install the file.
	 */
	void install(File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), APK_MIME_TYPE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
