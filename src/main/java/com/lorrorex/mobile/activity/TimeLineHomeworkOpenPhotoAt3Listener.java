/*
 * Click handler bound to a HomeworkAdapter row that opens PhotoPictureDetailActivity from the
 * adapter's context, passing the given path, position 3 and the length of photoPaths as
 * totalcount.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class TimeLineHomeworkOpenPhotoAt3Listener implements OnClickListener {
		final TimeLineHomeworkActivity.HomeworkAdapter adapter;
		private final String path;
		private final String[] photoPaths;

		TimeLineHomeworkOpenPhotoAt3Listener(TimeLineHomeworkActivity.HomeworkAdapter adapter, String path, String[] photoPaths) {
			this.adapter = adapter;
			this.path = path;
			this.photoPaths = photoPaths;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra("path", path);
			// The sibling listeners differ only in this fixed index, which is 0, 1 or 2 there.
			intent.putExtra("position", 3);
			intent.putExtra("totalcount", photoPaths.length);
			intent.setClass(adapter.context, PhotoPictureDetailActivity.class);
			adapter.context.startActivity(intent);
		}
	}
