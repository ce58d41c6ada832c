// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): keeps the application context the map classes load resources through.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	private static Context appContext;

	public static void initialize(Context context) {
		Context app = context.getApplicationContext();
		appContext = app != null ? app : context;
	}

	/** The context given to initialize(), or null before it was called. */
	public static Context getContext() {
		return appContext;
	}
}
