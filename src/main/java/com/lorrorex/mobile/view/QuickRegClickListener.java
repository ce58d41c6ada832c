package com.lorrorex.mobile.view;

import android.view.View;

class QuickRegClickListener implements View.OnClickListener {
    final LoginView loginView;

    QuickRegClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        // The quick register button opens the register page (showOrgList).
        loginView.activity.showOrgList();
    }
}
