/*
 * Starts DownloadLorrorexAppActivity through an explicit Intent whose context is the owning
 * MineView's activity; no login check is made before opening it.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.DownloadLorrorexAppActivity;

class DownloadAppClickListener implements View.OnClickListener {
    final MineView mineView;

    DownloadAppClickListener(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineView.activity, DownloadLorrorexAppActivity.class);
        mineView.activity.startActivity(intent);
    }
}
