/*
 * Handles a click from a CalendarTabView. When the owner's isTeacher flag is false, it broadcasts
 * a go_login_view intent through the host activity. Otherwise it starts
 * CourseProgressListViewActivity from that activity.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.CourseProgressListViewActivity;

class CourseProgressClickListener implements View.OnClickListener {
	final CalendarTabView owner;

	CourseProgressClickListener(CalendarTabView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!owner.isTeacher) {
			Intent intent = new Intent("go_login_view");
			owner.hostActivity.sendBroadcast(intent);
		} else {
			Intent intent = new Intent(owner.hostActivity,
					CourseProgressListViewActivity.class);
			owner.hostActivity.startActivity(intent);
		}
	}
}
