/*
 * Opens the timeline record screen on click when the owner reports a logged-in user; otherwise it
 * sends the go_login_view broadcast instead of starting the activity.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.TimeLineRecordActivity;

class TimeLineRecordClickListener implements View.OnClickListener {
	final FindMenuView owner;

	TimeLineRecordClickListener(FindMenuView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (!owner.loggedIn) {
			Intent intent = new Intent("go_login_view");
			owner.activity.sendBroadcast(intent);
		} else {
			Intent intent = new Intent(owner.activity,
					TimeLineRecordActivity.class);
			owner.activity.startActivity(intent);
		}

	}
}
