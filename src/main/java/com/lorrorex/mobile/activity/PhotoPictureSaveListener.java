/*
 * Saves the photo of the current page; PhotoPictureSelectionListener keeps position up to date.
 */
package com.lorrorex.mobile.activity;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ImageUtils;
import com.lorrorex.mobile.util.ToastUtil;

//保存当前图片到sd卡的操作者
class PhotoPictureSaveListener implements View.OnClickListener {
	final PhotoPictureDetailActivity activity;

	PhotoPictureSaveListener(final PhotoPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// bitmaps holds a page's full image once it has loaded.
		final Bitmap bitmap = activity.bitmaps[activity.position];
		// A page whose image has not loaded yet has a null entry and gets the failure toast with
		// no write attempt. A false return from saveBitmapToSdcard ends the same way.
		if (bitmap != null && ImageUtils.saveBitmapToSdcard(bitmap)) {
			ToastUtil.show(activity, "保存成功!", Toast.LENGTH_SHORT, Gravity.CENTER);
		} else {
			ToastUtil.show(activity, "保存失败!", Toast.LENGTH_SHORT, Gravity.CENTER);
		}
	}
}
