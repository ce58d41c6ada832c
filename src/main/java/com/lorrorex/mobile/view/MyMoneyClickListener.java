/*
 * Opens MyMoneyActivity for logged-in users; for everyone else it broadcasts "go_login_view"
 * instead.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.MyMoneyActivity;

class MyMoneyClickListener implements View.OnClickListener {
    final MineView mineView;

    MyMoneyClickListener(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onClick(View v) {
        // The check uses the isLoggedIn value MineView read at construction, so a login made
        // elsewhere is not seen until the view is rebuilt.
        if (!mineView.isLoggedIn) {
            // 跳转
            Intent intent = new Intent("go_login_view");
            mineView.activity.sendBroadcast(intent);
        } else {
            Intent intent = new Intent(mineView.activity, MyMoneyActivity.class);
            mineView.activity.startActivity(intent);
        }
    }
}
