/*
 * Delegates login taps to LoginView.doLogin, which validates the fields and hands a LoginTask to
 * the activity.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
    final LoginView loginView;

    LoginButtonClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        loginView.doLogin();
    }
}
