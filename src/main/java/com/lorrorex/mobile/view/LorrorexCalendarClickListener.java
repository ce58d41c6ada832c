/*
 * Handles a click from a FindMenuView. When the owner's loggedIn flag is false, it broadcasts a
 * go_login_view intent through the owner's activity. Otherwise it starts LorrorexCalendarActivity
 * from that activity.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.LorrorexCalendarActivity;

class LorrorexCalendarClickListener implements View.OnClickListener {
	final FindMenuView owner;

	LorrorexCalendarClickListener(FindMenuView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (!owner.loggedIn) {
			Intent intent = new Intent("go_login_view");
			owner.activity.sendBroadcast(intent);
		} else {
			Intent intent = new Intent(owner.activity,
					LorrorexCalendarActivity.class);
			owner.activity.startActivity(intent);
		}

	}
}
