/*
 * Opens PhotoPictureDetailActivity for the fourth thumbnail of a timeline notice. It passes the
 * comma-joined file key string as "path", index 3 as "position", and the number of keys as
 * "totalcount", starting the activity from the adapter's context.
 */
package com.lorrorex.mobile.adapter;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.PhotoPictureDetailActivity;

class PhotoClickListenerFourth implements View.OnClickListener {
	final TimelineAdapter adapter;
	private final String path;
	private final String[] files;

	PhotoClickListenerFourth(TimelineAdapter adapter, String path, String[] files) {
		this.adapter = adapter;
		this.path = path;
		this.files = files;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("path", path);
		intent.putExtra("position", 3);
		intent.putExtra("totalcount", files.length);
		intent.setClass(adapter.context, PhotoPictureDetailActivity.class);
		adapter.context.startActivity(intent);
	}
}
