/*
 * Switches to the main tab view with course type 2 and stops the carousel's auto-scroll.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class GoMainTabClickListener implements View.OnClickListener {
    final HomeView homeView;

    GoMainTabClickListener(HomeView homeView) {
        this.homeView = homeView;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("go_main_tabview");
        LorrorexApplication app = (LorrorexApplication) homeView.activity
                .getApplication();
        // The course type is stored in the application before the broadcast so the receiver can
        // read it; login and logout store 3 instead.
        app.setCourseType(2);
        homeView.activity.sendBroadcast(intent);

        homeView.autoScroll = false;
	}
}
