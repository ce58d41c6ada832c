/*
 * Opens PhotoPictureDetailActivity for a timeline item's photo, passing the photo path, position 2
 * and the total number of photos.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.view.View;

//查看课堂相册中的照片操作者位置2
class TimeLinePhotoClickListenerPosition2 implements View.OnClickListener {
	final TimeLineRecordActivity.TimelineAdapter adapter;
	private final String path;
	private final String[] photos;

	TimeLinePhotoClickListenerPosition2(final TimeLineRecordActivity.TimelineAdapter adapter, final String path,
			final String[] photos) {
		this.adapter = adapter;
		this.path = path;
		this.photos = photos;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent();
		intent.putExtra("path", path);
		// The index is fixed at 2 rather than read from the clicked view, so this listener belongs
		// only on the third photo's view.
		intent.putExtra("position", 2);
		intent.putExtra("totalcount", photos.length);
		intent.setClass(adapter.context, PhotoPictureDetailActivity.class);
		adapter.context.startActivity(intent);
	}
}
