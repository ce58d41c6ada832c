/*
 * Leaves the map: release() stops location and destroys the map first, then the activity
 * broadcasts the go_search_tech_view action.
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

class ListButtonClickListener implements View.OnClickListener {
	final SearchTechMapView owner;

	ListButtonClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.release();
		Intent intent = new Intent("go_search_tech_view");
		owner.activity.sendBroadcast(intent);
	}
}
