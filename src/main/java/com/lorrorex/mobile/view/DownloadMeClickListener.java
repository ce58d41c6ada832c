/*
 * Sends the "go_download_me_view" broadcast instead of starting an activity, so whichever receiver
 * is registered for that action handles the switch.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

class DownloadMeClickListener implements View.OnClickListener {
    final MineView mineView;

    DownloadMeClickListener(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onClick(View v) {
        // 跳转
        Intent intent = new Intent("go_download_me_view");
        mineView.activity.sendBroadcast(intent);
    }
}
