/*
 * Shows the device's own position on a Baidu map and keeps following it. onCreate starts a
 * location client with a 5-second scan span, and every fix goes to BaiduLocationReceiver.
 * followLocation starts true and this class never clears it, so each fix moves the my-location dot
 * and recenters the map. Each fix also shows an info window with the fix's address, writes its
 * coordinates to the app preferences and replaces the single marker. Button and marker taps go to
 * separate listener classes that receive this activity. onDestroy stops the client and nulls
 * mapView so later fixes are skipped.
 */
package com.lorrorex.mobile.map;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.AppUtils;

public class MyLocationActivity extends Activity {

	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;
	Button requestButton;

	public BaiduLocationReceiver locationListener = new BaiduLocationReceiver();
	Marker marker;

	BitmapDescriptor markerIcon = null;
	/**
	 * Package-visible, and together with followLocation it opens the follow branch in
	 * onReceiveLocation.
	 */
	boolean locating = false;
	/**
	 * Private and never set false in this class, so the follow branch runs on every fix.
	 */
	private boolean followLocation = true;

	// 构造浮动view
	private View popView;

	/**
	 * Each fix builds a new window through showMyLocation and stores it here.
	 */
	private InfoWindow infoWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before setContentView so that the layout's MapView can be
		// created.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_my_location);
		// 构造浮动view
		popView = LayoutInflater.from(this).inflate(R.layout.map_pop_layout, null);

		requestButton = (Button) findViewById(R.id.request);
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);

		MyLocationClickListener btnListener = new MyLocationClickListener(this);
		requestButton.setOnClickListener(btnListener);

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMarkerClickListener(new MyLocationMarkerClickListener(this));

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		// 5000 ms between fixes, ten times as often as the info-map screens poll.
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	private void showMyLocation(BDLocation location) {
		LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
		MyLocationInfoWindowClickListener listener = new MyLocationInfoWindowClickListener(this);
		TextView tips = (TextView) popView.findViewById(R.id.location_tips);
		// The address string is requested by setAddrType("all"); fromView below turns this reused
		// view into a bitmap with the text set here.
		tips.setText("[我的当前位置]\n" + location.getAddrStr());
		infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(tips), latLng, -47, listener);
		baiduMap.showInfoWindow(infoWindow);
	}

	/**
	 * 接收百度定位服务反馈的消息
	 */
	public class BaiduLocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// onDestroy nulls mapView, so this guard drops fixes delivered after destruction.
			if (location != null && mapView != null) {
				MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(0).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				if (followLocation || locating) {
					LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
					baiduMap.animateMapStatus(u);
					showMyLocation(location);
					// The coordinates are saved as decimal strings under "lat" and "lng", so 39.9
					// is stored as "39.9". commit writes them at once, and MyLocationProvider
					// writes the same keys, so the most recent writer wins.
					AppUtils
							.getLorrorexPrefs(MyLocationActivity.this)
							.edit()
							.putString("lat", new StringBuilder(String.valueOf(location.getLatitude()))
									.toString())
							.putString("lng",
									new StringBuilder(String.valueOf(location.getLongitude())).toString()).commit();

					// A new marker is added on every fix. The field keeps only the latest one, and
					// the previous overlay is removed from the map first.
					if (marker != null) {
						marker.remove();
					}
					OverlayOptions options = new MarkerOptions().position(ll).icon(markerIcon).zIndex(9).draggable(true);
					marker = (Marker) baiduMap.addOverlay(options);
				}
			}
		}

		public void ignoreLocation(BDLocation location) {
		}

	}

	@Override
	protected void onPause() {
		// The MapView is paused and resumed in step with the activity.
		mapView.onPause();
		super.onPause();

	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The client is stopped first, so fix delivery ends before the marker icon and map are
		// released.
		locationClient.stop();
		markerIcon.recycle();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

}
