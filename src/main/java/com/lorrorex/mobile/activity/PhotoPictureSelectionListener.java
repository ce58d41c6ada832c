/*
 * Keeps the activity's position and currentImageView in step with the selected gallery page.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.view.PhotoImageView;

//翻页后更新当前图片和标题的操作者
class PhotoPictureSelectionListener implements AdapterView.OnItemSelectedListener {
	final PhotoPictureDetailActivity activity;

	PhotoPictureSelectionListener(final PhotoPictureDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		// position is stored before updateTitle runs, so the title reflects the new page. The cast
		// assumes every item view is a PhotoImageView.
		activity.position = position;
		activity.currentImageView = (PhotoImageView) view;
		activity.updateTitle();
	}

	/**
	 * The last selected page stays current.
	 */
	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
	}
}
