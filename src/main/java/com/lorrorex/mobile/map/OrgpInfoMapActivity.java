/*
 * Shows an organization passed in the launching Intent as an OrgVO on a Baidu map. The map gets a
 * draggable marker and an address info window at the organization's coordinates, and the screen is
 * titled with its name. A location client delivers a fix about every 50 seconds to
 * BaiduLocationReceiver, which moves the my-location dot each time. The map recenters on the
 * device only once per press of the request button, through requestingLocation. onDestroy stops
 * the client and nulls mapView, which the receiver checks, so late fixes are ignored.
 */
package com.lorrorex.mobile.map;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.ToastUtil;

public class OrgpInfoMapActivity extends Activity {
	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;

	private Button backButton;
	private Button requestButton;

	public BaiduLocationReceiver locationListener = new BaiduLocationReceiver();
	private Marker marker;

	BitmapDescriptor markerIcon = null;
	BitmapDescriptor selectedIcon = null;

	private View popView;
	private TextView titleView;
	private InfoWindow infoWindow;

	public OrgVO orgVo;
	/**
	 * Raised by the request button and lowered by the next fix, so one press leads to one
	 * recenter.
	 */
	private boolean requestingLocation = false;// 是否正在请求（定位）中

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra under key "VO" is cast to OrgVO; its name, coordinates and address are read
		// below.
		orgVo = (OrgVO) getIntent().getSerializableExtra("VO");
		// The SDK must be initialized before setContentView creates the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.org_info_location);
		popView = LayoutInflater.from(this).inflate(R.layout.map_pop_layout, null);

		backButton = (Button) findViewById(R.id.back_btn);
		requestButton = (Button) findViewById(R.id.request);
		titleView = (TextView) findViewById(R.id.org_title);
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);

		ButtonClickListener btnListener = new ButtonClickListener();
		requestButton.setOnClickListener(btnListener);
		backButton.setOnClickListener(btnListener);

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		// Marker taps are handled by a separate listener class that receives this activity.
		baiduMap.setOnMarkerClickListener(new OrgpMarkerClickListener(this));

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		// bd09ll gives fixes in the map's own coordinates, so they can be drawn without
		// conversion.
		option.setCoorType("bd09ll");
		// 50000 ms, so a periodic fix arrives about every 50 seconds.
		option.setScanSpan(50000);
		locationClient.setLocOption(option);
		locationClient.start();
		titleView.setText(orgVo.getName());
		// Each coordinate has its own fallback: a null latitude with a longitude of 113.3 gives
		// LatLng(39.54, 113.3).
		double latitude = orgVo.getMaplatitude() == null ? 39.54 : orgVo.getMaplatitude().doubleValue();
		double longitude = orgVo.getMaplongitude() == null ? 116.23 : orgVo.getMaplongitude().doubleValue();
		showLocation(new LatLng(latitude, longitude), orgVo.getAddress());
	}

	private void showLocation(LatLng location, String address) {
		OverlayOptions options = new MarkerOptions().position(location).icon(markerIcon).zIndex(9).draggable(true);
		// The created draggable marker with zIndex 9 is kept in the private marker field.
		marker = (Marker) baiduMap.addOverlay(options);
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(location);
		baiduMap.animateMapStatus(update);
		TextView tips = (TextView) popView.findViewById(R.id.location_tips);
		// The tips view inflated in onCreate is reused, and fromView below turns it into a bitmap
		// holding the label and the org address.
		tips.setText("[上课地址]\n" + address);
		OrgpInfoWindowClickListener listener = new OrgpInfoWindowClickListener(this);
		// The window sits -47 vertically from the point, and taps on it go to the listener.
		infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(tips), location, -47, listener);
		baiduMap.showInfoWindow(infoWindow);
	}

	protected class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_btn:
				// sends a Back key event
				onBackPressed();

				break;
			case R.id.request:
				// The flag is set before the client check, so it stays pending until a fix
				// arrives.
				requestingLocation = true;
				if (locationClient != null && locationClient.isStarted()) {
					ToastUtil.showToast(OrgpInfoMapActivity.this, "正在定位......", Toast.LENGTH_SHORT, Gravity.CENTER);
					// The answer comes back asynchronously through onReceiveLocation, which clears
					// the flag.
					locationClient.requestLocation();
				} else
					Log.d("LocSDK3", "locClient is null or not started");

				break;

			default:
				break;
			}
		}
	}

	/**
	 * 接收百度定位服务反馈的消息
	 */
	public class BaiduLocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// mapView is null after onDestroy, so fixes arriving later are ignored here.
			if (location != null && mapView != null) {
				MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(0).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
				// The dot is updated on every fix, whether or not a recenter was requested.
				baiduMap.setMyLocationData(locData);
				if (requestingLocation) {
					requestingLocation = false;
					LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
					MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
					baiduMap.animateMapStatus(update);
				}

			}
		}

		public void ignoreLocation(BDLocation location) {
		}

	}

	@Override
	protected void onPause() {
		// The MapView's pause and resume follow the activity.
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
		// The client is stopped first, so fix delivery ends before the icon and map are released.
		locationClient.stop();
		markerIcon.recycle();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}
}
