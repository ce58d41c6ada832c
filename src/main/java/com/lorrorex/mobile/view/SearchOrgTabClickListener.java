/*
 * Repeats SearchOrgClickListener step for step: auto-scroll off, tab index 0, then the
 * "go_search_org_view" broadcast.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class SearchOrgTabClickListener implements View.OnClickListener {
    final HomeView homeView;

    SearchOrgTabClickListener(HomeView homeView) {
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
        Intent intent = new Intent("go_search_org_view");
        homeView.activity.sendBroadcast(intent);
	}
}
