/*
 * Leaves the home page for organisation search: auto-scroll is turned off, the application's tab
 * index is reset to 0, and "go_search_org_view" is broadcast.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class SearchOrgClickListener implements View.OnClickListener {
    final HomeView homeView;

    SearchOrgClickListener(HomeView homeView) {
        this.homeView = homeView;
    }

	@Override
	public void onClick(View v) {
		// 停止滚动
        homeView.autoScroll = false;
        LorrorexApplication homeApp = ((LorrorexApplication) homeView.activity
                .getApplication());
        // The tab index is stored before the broadcast so the receiver can read the reset value.
        homeApp.setTabIndex(0);

        Intent intent = new Intent("go_search_org_view");
        homeView.activity.sendBroadcast(intent);
	}
}
