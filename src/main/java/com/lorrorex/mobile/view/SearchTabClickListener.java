/*
 * On click, stops the home carousel, sets the application's tab index to 0 and broadcasts
 * go_search_activity_view.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class SearchTabClickListener implements View.OnClickListener {
	final HomeView searchView;

	SearchTabClickListener(HomeView searchView) {
		this.searchView = searchView;
	}
	
	@Override
	public void onClick(View v) {
		searchView.autoScroll = false;
		((LorrorexApplication) searchView.activity.getApplication()).setTabIndex(0);
		Intent intent = new Intent("go_search_activity_view");
		searchView.activity.sendBroadcast(intent);
		}
}
