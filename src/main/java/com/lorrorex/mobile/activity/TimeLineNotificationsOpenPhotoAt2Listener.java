/*
 * Click handler bound to a NoticeAdapter row that opens PhotoPictureDetailActivity from the
 * adapter's context, passing the given path, position 2 and the length of photoPaths as
 * totalcount.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class TimeLineNotificationsOpenPhotoAt2Listener implements OnClickListener {
    final TimeLineNotificationsActivity.NoticeAdapter adapter;
    private final String path;
    private final String[] photoPaths;

    TimeLineNotificationsOpenPhotoAt2Listener(TimeLineNotificationsActivity.NoticeAdapter adapter, String path, String[] photoPaths) {
        this.adapter = adapter;
        this.path = path;
        this.photoPaths = photoPaths;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // The sibling listeners differ only in this fixed index, which is 0, 1 or 3 there;
        // totalcount gives the viewer the size of the whole set.
        intent.putExtra("position", 2);
        intent.putExtra("totalcount", photoPaths.length);
        intent.setClass(adapter.context, PhotoPictureDetailActivity.class);
        adapter.context.startActivity(intent);
    }
}
