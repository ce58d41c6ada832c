/*
 * Turns off the home carousel's auto-scroll, then asks the activity to show the nearby map.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final HomeView homeView;

    CloseClickListener(HomeView homeView) {
        this.homeView = homeView;
    }

	@Override
	public void onClick(View arg0) {
		// 停止滚动
        homeView.autoScroll = false;
        homeView.activity.showNearbyMap();
	}
}
