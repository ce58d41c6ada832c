package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.SettingsActivity;

/**
 * Opens SettingsActivity from MineView's activity on click, whether or not the user is logged in.
 */
class SettingsClickListener implements View.OnClickListener {
	final MineView menuView;

	SettingsClickListener(MineView view) {
		menuView = view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(menuView.activity, SettingsActivity.class);
		menuView.activity.startActivity(intent);
	}
}
