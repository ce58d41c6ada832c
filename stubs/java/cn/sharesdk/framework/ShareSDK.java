// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK): keeps the application context the share stand-in reports through.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
	private static Context appContext;

	public static void initSDK(Context context) {
		if (appContext == null) {
			Log.i("ShareSDK", "initSDK " + context.getPackageName());
		}
		Context app = context.getApplicationContext();
		appContext = app != null ? app : context;
	}

	/** The context given to initSDK(), or null before it was called. */
	public static Context getContext() {
		return appContext;
	}
}
