/*
 * Click handler that opens the photo detail activity for one picture. It passes the picture's
 * path, the total number of paths and a fixed position value of 3. The activity is started from
 * the owning adapter's context.
 */
package com.lorrorex.mobile.adapter;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.PhotoPictureDetailActivity;

class PhotoPathClickListener implements View.OnClickListener {
	PhotoPathClickListener(RecordExpandableAdapter recordExpandableAdapter,
			String path, String[] paths) {
		this.owner = recordExpandableAdapter;
		this.path = path;
		this.paths = paths;
	}

	final RecordExpandableAdapter owner;

	private final String path;

	private final String[] paths;

	public void onClick(View v) {
		Intent it = new Intent();
		it.putExtra("path", this.path);
		it.putExtra("position", 3);
		it.putExtra("totalcount", paths.length);
		it.setClass(owner.context, PhotoPictureDetailActivity.class);
		owner.context.startActivity(it);
	}
}
