/*
 * Asks for confirmation before logging out, with LogoutConfirmListener on the positive button and
 * LogoutCancelListener on the negative one.
 */
package com.lorrorex.mobile.view;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

    final MineView mineView;

    LogoutClickListener(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    public void onClick(View v) {
        // make sure the user logout
        AlertDialog dialog = new AlertDialog.Builder(
                mineView.activity.getParent()).create();
        // The dialog is built on the activity's parent, not on the activity itself.
        dialog.setMessage("确定要退出登录账户吗?");
        dialog.setTitle("提示");

        dialog.setButton("确定", new LogoutConfirmListener(this));

        dialog.setButton2("取消", new LogoutCancelListener(this));

        if (dialog != null) {
            dialog.show();
        }
    }
}
