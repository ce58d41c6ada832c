/*
 * Closes the OrgpInfoMapActivity screen when its info window is tapped, by passing the tap to the
 * activity's back handling.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;

class OrgpInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	final OrgpInfoMapActivity activity;
	OrgpInfoWindowClickListener(OrgpInfoMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick() {
		activity.onBackPressed();
	}
}
