/*
 * Finishes PhotoPictureDetailActivity on click, leaving the photo viewer.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class PhotoPictureBackListener implements View.OnClickListener {
	final PhotoPictureDetailActivity activity;

	PhotoPictureBackListener(final PhotoPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
