/*
 * Handles marker taps on the my-location map, showing a toast only when the tapped marker is the
 * activity's own marker.
 */
package com.lorrorex.mobile.map;

import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MyLocationMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final MyLocationActivity activity;

	MyLocationMarkerClickListener(MyLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		if(marker == activity.marker){
			Toast.makeText(activity, "点击mCurrentMarker定位点", Toast.LENGTH_SHORT)
			.show();
		}
		// Every tap, on any marker, is reported as handled.
		return true;
	}

}
