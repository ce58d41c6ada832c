/*
 * Forwards the forgot-password tap to the hosting activity's showTeacherList; the LoginView is
 * held only to reach that activity.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class FindPasswordClickListener implements View.OnClickListener {
    final LoginView loginView;

    FindPasswordClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        // The forgot-password button opens the reset-password page (showTeacherList).
        loginView.activity.showTeacherList();
    }
}
