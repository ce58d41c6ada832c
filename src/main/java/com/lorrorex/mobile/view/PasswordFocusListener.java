/*
 * Does for the password field what AccountFocusListener does for the account field: gaining focus
 * applies bg_edit_selected and losing it applies bg_edit_unselected. It takes effect only once
 * LoginView.bindFocusListeners attaches it.
 */
package com.lorrorex.mobile.view;

import android.view.View;

import com.lorrorex.mobile.R;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final LoginView loginView;

    PasswordFocusListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // 此处为得到焦点时的处理内容
            loginView.passwordEdit.setBackgroundResource(R.drawable.bg_edit_selected);
        } else {
            // 此处为失去焦点时的处理内容
            loginView.passwordEdit.setBackgroundResource(R.drawable.bg_edit_unselected);
        }
    }
}
