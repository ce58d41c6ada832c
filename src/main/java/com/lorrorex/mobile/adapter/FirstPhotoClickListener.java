/*
 * Click handler for the first thumbnail of a notice row: it opens PhotoPictureDetailActivity from
 * the adapter's context and passes three extras: the notice's whole comma-separated file key
 * string, start index 0, and the number of keys.
 */
package com.lorrorex.mobile.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorrorex.mobile.activity.PhotoPictureDetailActivity;

//第一张照片的点击事件
	class FirstPhotoClickListener implements OnClickListener{
		final RecordExpandableAdapter adapter;
		private final String path;
		private final String[] images;

		FirstPhotoClickListener(RecordExpandableAdapter adapter,String filekeys,String images[]){
			this.adapter = adapter;
			this.path = filekeys;
			this.images =images;
		}
		@Override
		public void onClick(View v) {
			//打开大图浏览界面
    		Intent intent = new Intent();
    		intent.putExtra("path",path);
    		// Index 0 matches picView1, which RecordExpandableAdapter binds to images[0].
    		intent.putExtra("position", 0);
    		intent.putExtra("totalcount", images.length);
    		intent.setClass(adapter.context, PhotoPictureDetailActivity.class);
    		adapter.context.startActivity(intent);
		}
		
	}
