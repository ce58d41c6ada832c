/*
 * Handles a tap on the organization list. It stops the home carousel and stores the entry at the
 * tapped position of activityList as the application's current organization. It then broadcasts
 * go_org_info_view.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.LorrorexApplication;

class OrgItemClickListener implements AdapterView.OnItemClickListener {
	final HomeView searchView;

	OrgItemClickListener(HomeView searchView) {
		this.searchView = searchView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		searchView.autoScroll = false;
		((LorrorexApplication) searchView.activity.getApplication()).setCurrentOrg((OrgVO) searchView.activityList.get(position));
		Intent intent = new Intent("go_org_info_view");
		searchView.activity.sendBroadcast(intent);
		}
}
