/*
 * Shows a Toast with the given duration at the given gravity, with zero offsets; showToast is an
 * alias for show.
 */
package com.lorrorex.mobile.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息：按给定时长和位置显示 Toast
 */
public class ToastUtil {

	public static void show(Context context, String msg, int duration, int gravity) {
		Toast toast = Toast.makeText(context, msg, duration);
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}

	public static void showToast(Context context, String msg, int duration, int gravity) {
		show(context, msg, duration, gravity);
	}
}
