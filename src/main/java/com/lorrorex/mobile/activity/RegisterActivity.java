/*
 * Registration screen that shows a RegisterView without requiring login and runs a location client
 * for its whole lifetime. Fixes arrive in LocationReceiver, which records the latest coordinates,
 * saves them to shared preferences and sets selectedLatLng, the value initAnimations returns.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.view.RegisterView;

public class RegisterActivity extends BaseContentActivity {
	LocationClient locationClient;
	private boolean locationEnabled = true;
	private double latitude;
	private double longitude;
	public LatLng currentLatLng;
	private LatLng selectedLatLng;
	public LocationReceiver locationListener = new LocationReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Map SDK setup, listener registration and client start all happen before super.onCreate,
		// so location is already running when the base class's setup begins. The client requests
		// GPS, full address details and bd09ll coordinates, repeating every 5000 ms.
		SDKInitializer.initialize(getApplicationContext());
		locationListener = new LocationReceiver();
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);

		locationClient.setLocOption(option);

		locationClient.start();

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Stopping the client here ends the periodic callbacks once the screen goes away.
		locationClient.stop();
		super.onDestroy();
	}

	@Override
	protected View createContentView() {
		return new RegisterView(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets the application's course type to 3 and broadcasts "go_main_tabview" instead of
		// passing the key on; all other keys go to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent("go_main_tabview");
			LorrorexApplication app = (LorrorexApplication) getApplication();
			app.setCourseType(3);
			sendBroadcast(intent);

			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Returns the last fix set through setSelectedLatLng, or null before the first one arrives.
	 */
	public LatLng initAnimations() {
		return selectedLatLng;
	}

	public class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes are ignored, and so is every fix while locationEnabled is false.
			// Coordinates are saved as decimal strings under "lat" and "lng", and commit writes
			// them synchronously.
			if (location != null && locationEnabled) {
				LatLng latLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				setSelectedLatLng(latLng);

				latitude = location.getLatitude();
				longitude = location.getLongitude();

				LorrorexUtils.getPrefs(RegisterActivity.this).edit()
						.putString("lat", location.getLatitude() + "")
						.putString("lng", location.getLongitude() + "")
						.commit();

			}
		}

		public void handleLocation(BDLocation bDLocation) {

		}
	}

	public void setSelectedLatLng(LatLng latLng) {
		this.selectedLatLng = latLng;
	}
}
