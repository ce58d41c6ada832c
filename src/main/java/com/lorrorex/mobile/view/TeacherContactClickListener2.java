/*
 * Handles a click from a FindMenuView. When the owner's loggedIn flag is false, it broadcasts
 * go_login_view through the owner's activity. Otherwise it starts TeacherContactActivity.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.TeacherContactActivity;

class TeacherContactClickListener2 implements View.OnClickListener {
	final FindMenuView owner;

	TeacherContactClickListener2(FindMenuView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (!owner.loggedIn) {
			Intent intent = new Intent("go_login_view");
			owner.activity.sendBroadcast(intent);
		} else {
			Intent intent = new Intent(owner.activity,
					TeacherContactActivity.class);
			owner.activity.startActivity(intent);
		}

	}
}
