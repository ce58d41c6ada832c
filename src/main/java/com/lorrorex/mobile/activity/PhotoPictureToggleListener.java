/*
 * Each tap on an image shows or hides the top bar.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

//点击图片显示或隐藏标题栏的操作者
class PhotoPictureToggleListener implements AdapterView.OnItemClickListener {
	final PhotoPictureDetailActivity activity;

	PhotoPictureToggleListener(final PhotoPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE. Hiding uses GONE, so
		// the bar gives up its layout space.
		activity.topLayout.setVisibility(activity.topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
