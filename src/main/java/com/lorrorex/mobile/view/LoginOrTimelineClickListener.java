/*
 * Routes a navigation button tap by the owning CalendarTabView's isTeacher flag, through its host
 * activity.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.activity.TimeLineRecordActivity;

/**
 * 功能：Navigation上添加按钮侦听
 */
class LoginOrTimelineClickListener implements View.OnClickListener
{
    final CalendarTabView profile;
    
    LoginOrTimelineClickListener(CalendarTabView profile)
    {
        this.profile = profile;
    }
    
    @Override
    public void onClick(View v)
    {
        // When isTeacher is false, a go_login_view broadcast is sent; otherwise
        // TimeLineRecordActivity is started.
        if (!profile.isTeacher)
        {
            // The broadcast carries only the action string, so a receiver registered for
            // go_login_view must handle it; if none is registered, nothing happens.
            Intent intent = new Intent("go_login_view");
            profile.hostActivity.sendBroadcast(intent);
        }
        else
        {
            Intent intent = new Intent(profile.hostActivity,
                    TimeLineRecordActivity.class);
            profile.hostActivity.startActivity(intent);
        }
    }
}
