/*
 * Repeats SearchCourseClickListener step for step: auto-scroll off, tab index 0, then the
 * "go_search_course_view" broadcast.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class SearchCourseTabClickListener implements View.OnClickListener {
    final HomeView homeView;

    SearchCourseTabClickListener(HomeView homeView) {
        this.homeView = homeView;
    }

	@Override
	public void onClick(View v) {
		// 停止滚动
        homeView.autoScroll = false;
        LorrorexApplication homeApp = ((LorrorexApplication) homeView.activity
                .getApplication());
        // Setting the index before sendBroadcast means receivers see 0 when they act.
        homeApp.setTabIndex(0);
        Intent intent = new Intent("go_search_course_view");
        homeView.activity.sendBroadcast(intent);
	}
}
