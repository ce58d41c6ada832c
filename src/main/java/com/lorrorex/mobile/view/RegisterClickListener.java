package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

/**
 * Click handler for the "my registrations" entry. A logged-in user only gets a toast saying the
 * feature is still being prepared. Anyone else is sent to login through the go_login_view
 * broadcast.
 */
class RegisterClickListener implements View.OnClickListener {
	final MineView menuView;

	RegisterClickListener(MineView view) {
		menuView = view;
	}

	@Override
	public void onClick(View v) {
		if (menuView.isLoggedIn) {
			ToastUtil.show(menuView.activity, "我的报名功能正在积极筹备中，敬请期待.", Toast.LENGTH_SHORT, Gravity.CENTER);
		} else {
			Intent intent = new Intent("go_login_view");
			menuView.activity.sendBroadcast(intent);
		}
	}
}
