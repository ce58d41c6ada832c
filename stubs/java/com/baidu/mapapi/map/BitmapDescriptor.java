// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map): the picture of a marker or info window.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
	private Bitmap bitmap;
	private final CharSequence text;

	BitmapDescriptor(Bitmap bitmap, CharSequence text) {
		this.bitmap = bitmap;
		this.text = text;
	}

	/** The picture, or null once recycled. */
	public Bitmap getBitmap() {
		return bitmap;
	}

	/** The text a TextView showed when fromView() drew it; null for other pictures. */
	public CharSequence getText() {
		return text;
	}

	public void recycle() {
		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = null;
		}
	}
}
