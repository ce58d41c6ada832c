/*
 * Click handler for the calendar tab: when the owner's isTeacher flag is false it broadcasts the
 * action go_login_view, otherwise it starts LorrorexCalendarActivity from the owner's host
 * activity.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.LorrorexCalendarActivity;

class CalendarClickListener implements View.OnClickListener {
    final CalendarTabView owner;

    CalendarClickListener(CalendarTabView tabView) {
        this.owner = tabView;
    }

    @Override
    public void onClick(View v) {
        if (!owner.isTeacher) {
            Intent intent = new Intent("go_login_view");
            owner.hostActivity.sendBroadcast(intent);
        } else {
            Intent intent = new Intent(owner.hostActivity, LorrorexCalendarActivity.class);
            owner.hostActivity.startActivity(intent);
        }
    }
}
