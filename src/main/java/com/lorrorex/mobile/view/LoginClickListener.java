/*
 * Click handler that sends the user to the login screen by broadcasting the go_login_view action
 * through the owning MineView's activity, with no login check of its own.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final MineView menuView;

	LoginClickListener(MineView view) {
		menuView = view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("go_login_view");
		menuView.activity.sendBroadcast(intent);
	}
}
