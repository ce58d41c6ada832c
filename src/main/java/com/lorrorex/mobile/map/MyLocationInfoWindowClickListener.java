/*
 * Shows a short toast when the info window on the my-location map is tapped; no navigation happens
 * here.
 */
package com.lorrorex.mobile.map;

import android.widget.Toast;

import com.baidu.mapapi.map.InfoWindow;

class MyLocationInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
	final MyLocationActivity activity;
	MyLocationInfoWindowClickListener(MyLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoWindowClick() {
		Toast.makeText(activity, "跳转到课程详情", Toast.LENGTH_SHORT).show();
	}
}
