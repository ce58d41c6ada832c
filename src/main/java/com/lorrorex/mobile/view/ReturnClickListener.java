/*
 * The return control calls LoginView.logout, which clears the stored login info and broadcasts a
 * switch to the main tab.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
    final LoginView loginView;

    ReturnClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        loginView.logout();
    }
}
