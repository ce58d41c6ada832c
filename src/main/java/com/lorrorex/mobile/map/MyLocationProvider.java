/*
 * Obtains a single device position without a map. The constructor initializes the SDK and starts a
 * Baidu location client on the application context. The first non-null fix stores a LatLng, writes
 * "lat" and "lng" strings to the app preferences and stops the client. getLocation returns null
 * until that fix has arrived.
 */
package com.lorrorex.mobile.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.lorrorex.mobile.util.AppUtils;

public class MyLocationProvider {
	public BaiduLocationReceiver locationListener = new BaiduLocationReceiver();
	LocationClient locationClient;

	private LatLng location;
	/**
	 * Starts true and is checked on every fix.
	 */
	private boolean active = true;
	private Context context;
	private double latitude;
	private double longitude;

	public MyLocationProvider(Context context) {
		this.context = context;
		SDKInitializer.initialize(context.getApplicationContext());
		locationListener = new BaiduLocationReceiver();
		locationClient = new LocationClient(context.getApplicationContext());
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		// The fix arrives asynchronously, so callers of getLocation right after construction get
		// null.
		locationClient.start();
	}

	public LatLng getLocation() {
		return location;
	}

	public void setLocation(LatLng location) {
		this.location = location;

	}

	/**
	 * 接收百度定位服务反馈的消息
	 */
	public class BaiduLocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null && active) {
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				setLocation(ll);
				latitude = location.getLatitude();
				longitude = location.getLongitude();

				// These are the same preference keys MyLocationActivity writes; 39.9 is stored as
				// "39.9".
				AppUtils.getLorrorexPrefs(context).edit().putString("lat", new StringBuilder(String.valueOf(location.getLatitude())).toString())
						.putString("lng", new StringBuilder(String.valueOf(location.getLongitude())).toString()).commit();
				// Stopping after the first fix makes this provider a one-shot lookup.
				stopLocating();
			}
		}

		public void ignoreLocation(BDLocation location) {
		}

	}

	public void stopLocating() {
		// The client is nulled after stopping, so later calls do nothing.
		if (locationClient != null) {
			locationClient.stop();
			locationClient = null;
		}
	}
}
