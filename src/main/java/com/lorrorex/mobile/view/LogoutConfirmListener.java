/*
 * Confirm button of the logout dialog: dismisses it, clears the stored login info, sets course
 * type 3 and broadcasts "go_main_tabview", the same steps as LoginView.logout.
 */
package com.lorrorex.mobile.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.util.LorrorexUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
     final LogoutClickListener logoutClick;

     LogoutConfirmListener(LogoutClickListener logoutClick) {
         this.logoutClick = logoutClick;
     }

     @Override
     public void onClick(DialogInterface arg0, int arg1) {
        // 关闭窗口并清除登录信息
        arg0.dismiss();
        // The activity is reached through the LogoutClickListener's MineView; it is used both to
        // clear the login info and to send the broadcast.
        LorrorexUtils.clearLoginInfo(logoutClick.mineView.activity);
        // 跳转到主页
        Intent intent = new Intent("go_main_tabview");
        LorrorexApplication app = (LorrorexApplication) logoutClick.mineView.activity
                .getApplication();
        app.setCourseType(3);
        logoutClick.mineView.activity.sendBroadcast(intent);
    }
}
