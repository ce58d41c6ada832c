/*
 * Cancel button of the logout dialog: it only dismisses the dialog and leaves the stored login
 * info untouched.
 */
package com.lorrorex.mobile.view;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
     final LogoutClickListener logoutClick;

     LogoutCancelListener(LogoutClickListener logoutClick) {
         this.logoutClick = logoutClick;
     }
     @Override
     public void onClick(DialogInterface arg0, int arg1) {
        // 取消关闭窗口即可
        arg0.dismiss();
    }
}
