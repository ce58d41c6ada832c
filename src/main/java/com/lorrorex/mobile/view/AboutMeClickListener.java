/*
 * Opens the about page: a click builds an explicit Intent for AboutMeActivity, with the owning
 * MineView's activity as context, and starts it.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.AboutMeActivity;

class AboutMeClickListener implements View.OnClickListener {
    final MineView mineView;

    AboutMeClickListener(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mineView.activity, AboutMeActivity.class);
        mineView.activity.startActivity(intent);
    }
}
