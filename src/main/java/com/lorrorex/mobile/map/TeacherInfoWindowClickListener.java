/*
 * Closes the TeacherInfoMapActivity screen when its info window is tapped, by passing the tap to
 * the activity's back handling.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;

class TeacherInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	final TeacherInfoMapActivity activity;
	TeacherInfoWindowClickListener(TeacherInfoMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick() {
		activity.onBackPressed();
	}

}
