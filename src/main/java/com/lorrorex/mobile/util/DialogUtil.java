/*
 * Keeps at most one loading dialog in a static field. Showing a new one first dismisses the
 * current one, and the progress methods are aliases for the loading ones.
 */
package com.lorrorex.mobile.util;

import android.content.Context;

import com.lorrorex.mobile.ui.LoadingDialog;

/**
 * 加载提示框：同一时间只显示一个
 */
public class DialogUtil {

	private static LoadingDialog loadingDialog;

	public static void showLoading(Context context, String text) {
		dismissLoading();
		loadingDialog = new LoadingDialog(context, text);
		loadingDialog.show();
	}

	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Cleared so that a second dismiss does nothing.
			loadingDialog = null;
		}
	}

	public static void showProgress(Context context, String text) {
		showLoading(context, text);
	}

	public static void dismissProgress() {
		dismissLoading();
	}
}
