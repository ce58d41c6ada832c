package com.lorrorex.mobile.util;

import android.graphics.Bitmap;

/**
 * 图片工具
 */
public class BitmapUtils {

	public static Bitmap toRoundedBitmap(Bitmap bitmap, int radius) {
		return LorrorexUtils.toRoundedBitmap(bitmap, radius);
	}
}
