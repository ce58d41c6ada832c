/*
 * Handles taps on the favorites entry: logged-in users get a centred short toast saying the
 * feature is still being prepared, and everyone else gets a "go_login_view" broadcast.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

class FavoriteClickListener implements View.OnClickListener {
    final MineView mineView;

    FavoriteClickListener(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onClick(View v) {
        // isLoggedIn is the value MineView read when it was built, not a fresh check.
        if (mineView.isLoggedIn) {
            ToastUtil.showToast(mineView.activity, "我的收藏夹功能正在积极筹备中，敬请期待.",
                    Toast.LENGTH_SHORT, Gravity.CENTER);
        } else {
            // 跳转
            Intent intent = new Intent("go_login_view");
            mineView.activity.sendBroadcast(intent);
        }
    }
}
