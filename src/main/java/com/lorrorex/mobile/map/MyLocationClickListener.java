/*
 * Requests a new location fix for MyLocationActivity when its button is tapped, after setting the
 * activity's locating flag. If the client is null or not started, only a debug message is logged.
 */
package com.lorrorex.mobile.map;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class MyLocationClickListener implements View.OnClickListener {
	final MyLocationActivity activity;

	MyLocationClickListener(MyLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.locating = true;

		if (activity.locationClient != null && activity.locationClient.isStarted()) {
			Toast.makeText(activity, "正在定位......", Toast.LENGTH_SHORT).show();
			activity.locationClient.requestLocation();
		} else
			Log.d("LocSDK3", "locClient is null or not started");

	}
}
