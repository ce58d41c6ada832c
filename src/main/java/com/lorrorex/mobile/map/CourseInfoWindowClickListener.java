/*
 * Closes the course map screen when its info window is tapped, by passing the tap to the
 * activity's back handling.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;

class CourseInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	final CourseInfoMapActivity activity;
	CourseInfoWindowClickListener(CourseInfoMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick() {
		activity.onBackPressed();
	}

}
