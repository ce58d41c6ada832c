/*
 * Web view that displays HTML either read from an asset file or fetched by an UeditorResourceTask.
 * Network loads store the URL and task, attach UEditerTaskCallback and run the task; showHtml
 * renders a given string in this view.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.lorrorex.mobile.network2.NoopCallback;
import com.lorrorex.mobile.network.UeditorResourceTask;

import java.io.IOException;
import java.io.InputStream;

public class UEditerTaskNetworkView extends WebView {

	private static final int STATE_IDLE = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_DONE = 2;

	private int loadId;

	UeditorResourceTask htmlTask;
	String url;

	Handler handler = new UEditerTaskHandler(this);
	private NoopCallback loadCallback = new UEditerTaskCallback(this);

	public UEditerTaskNetworkView(Context context) {
		super(context);
	}

	public UEditerTaskNetworkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UEditerTaskNetworkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 载入本地assets资源
	 */
	public void loadFromAsset(String url) {
		String string = "";
		try {
			InputStream in = getContext().getAssets().open(url);

			// The buffer is sized from available() and filled by one read; if opening or reading
			// throws, an empty string is loaded instead.
			int length = in.available();

			byte[] buffer = new byte[length];

			in.read(buffer);

			string = new String(buffer, "UTF-8");

			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 展示UEditer HTML模板
		loadDataWithBaseURL(null , string,"text/html", "UTF-8", null);
	}

	/**
	 * 载入 ueditor 文本资源（文件名）
	 */
	public void loadContent(String fileName) {
		// Null or empty names are ignored and start no task.
		if (fileName != null && fileName.length() > 0) {
			loadFromNetwork(fileName);
		}
	}

	public void loadFromNetwork(String url) {
		UeditorResourceTask loadTask = new UeditorResourceTask(url);
		startLoad(url, loadTask);
	}

	final void startLoad(String url, UeditorResourceTask loadTask) {
		this.url = url;
		htmlTask = loadTask;
		htmlTask.setCallback(loadCallback);
		htmlTask.execute();
	}

	final void showHtml(String htmlObj) {
		// A null base URL leaves relative links and resources in the HTML with no base to resolve
		// against.
		loadDataWithBaseURL(null, htmlObj,"text/html", "UTF-8", null);

	}

	public void setLoadId(int id) {
		loadId = id;
	}

	public int getLoadId() {
		return loadId;
	}


}
