/*
 * Starts the photo detail screen from the owning adapter's context when a record's third thumbnail
 * is tapped. It passes the full key string, the fixed index 2 and the key count, so the viewer
 * opens at that photo.
 */
package com.lorrorex.mobile.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorrorex.mobile.activity.PhotoPictureDetailActivity;

class RecordPhotoClickListener2 implements OnClickListener {
	
	private final ClassRecordAdapter owner; 
	private final String path;
	private final String[] photokeys;
	RecordPhotoClickListener2(ClassRecordAdapter owner, String path, String[]photokeys) {
		this.owner = owner;
		this.path = path;
		this.photokeys = photokeys;
	
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("path", path);
		intent.putExtra("position", 2);
		intent.putExtra("totalcount",photokeys.length);
		intent.setClass(owner.context,
				PhotoPictureDetailActivity.class);
		
		owner.context.startActivity(intent);
	}
}
