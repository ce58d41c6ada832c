/*
 * Shows the location of a course passed in the launching Intent as a CourseVO. It places a
 * draggable marker and an address info window on the course coordinates and titles the screen with
 * the course name. A location client sends a fix about every 50 seconds to BaiduLocationReceiver,
 * which moves the my-location dot on each one. The map recenters on the device only after the
 * request button has set requestingLocation. The back control is a LinearLayout that shares one
 * click listener with the request button. onDestroy stops the client and nulls mapView so late
 * fixes are skipped.
 */
package com.lorrorex.mobile.map;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.ToastUtil;

public class CourseInfoMapActivity extends Activity {
	MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;

	private LinearLayout backLayout;
	private Button requestButton;

	public BaiduLocationReceiver locationListener = new BaiduLocationReceiver();
	Marker marker;

	BitmapDescriptor markerIcon = null;
	BitmapDescriptor selectedIcon = null;

	private View popView;
	private TextView titleView;
	private InfoWindow infoWindow;

	private CourseVO courseVo;
	/**
	 * Set by the request button and cleared by the next fix, so exactly one fix after a press
	 * recenters the map.
	 */
	private boolean requestingLocation = false;// 是否正在请求（定位）中

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra under key "VO" is cast to CourseVO; its name, coordinates and address are used
		// at the end of onCreate.
		courseVo = (CourseVO) getIntent().getSerializableExtra("VO");
		// The SDK is initialized before setContentView so that the MapView in the layout can be
		// created.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.course_info_location);
		popView = LayoutInflater.from(this).inflate(R.layout.map_pop_layout, null);

		// Here back_btn is a LinearLayout, not a Button; the shared listener only looks at its id.
		backLayout = (LinearLayout) findViewById(R.id.back_btn);
		requestButton = (Button) findViewById(R.id.request);
		titleView = (TextView) findViewById(R.id.course_title);
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);

		ButtonClickListener btnListener = new ButtonClickListener();
		requestButton.setOnClickListener(btnListener);
		backLayout.setOnClickListener(btnListener);

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		// Marker taps go to a separate listener class that receives this activity.
		baiduMap.setOnMarkerClickListener(new LocationMarkerClickListener(this));

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		// The scan span of 50000 ms gives a periodic fix about every 50 seconds.
		option.setScanSpan(50000);
		locationClient.setLocOption(option);
		locationClient.start();
		titleView.setText(courseVo.getName());
		// A missing course coordinate is replaced on its own: a null longitude with a latitude of
		// 31.2 gives LatLng(31.2, 116.23).
		double latitude = courseVo.getMaplatitude() == null ? 39.54 : courseVo.getMaplatitude().doubleValue();
		double longitude = courseVo.getMaplongitude() == null ? 116.23 : courseVo.getMaplongitude().doubleValue();
		showLocation(new LatLng(latitude, longitude), courseVo.getAddress());
	}

	private void showLocation(LatLng location, String address) {
		OverlayOptions options = new MarkerOptions().position(location).icon(markerIcon).zIndex(9).draggable(true);
		// The draggable marker with zIndex 9 is created once per screen and kept in marker.
		marker = (Marker) baiduMap.addOverlay(options);
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(location);
		baiduMap.animateMapStatus(update);
		TextView tips = (TextView) popView.findViewById(R.id.location_tips);
		// fromView below turns the reused tips view into a bitmap, so the label and address set
		// here are fixed into the window.
		tips.setText("[上课地址]\n" + address);
		CourseInfoWindowClickListener listener = new CourseInfoWindowClickListener(this);
		// -47 is the vertical offset of the window from the course point, and taps on the window
		// reach the click listener.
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
				// The flag is set even if the client is not started, and it then stays pending
				// until a fix comes.
				requestingLocation = true;
				if (locationClient != null && locationClient.isStarted()) {
					ToastUtil.showToast(CourseInfoMapActivity.this, "正在定位......", Toast.LENGTH_SHORT, Gravity.CENTER);
					// The answer arrives asynchronously in onReceiveLocation, which reads and
					// clears requestingLocation.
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
			// onDestroy sets mapView to null, so this check drops fixes that arrive after
			// teardown.
			if (location != null && mapView != null) {
				MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(0).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
				// Every fix updates the my-location dot, whether or not a recenter was requested.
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
		// The MapView's pause and resume calls follow the activity's own lifecycle.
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
		// Stopping the client before releasing the icon and destroying the map means no new fix is
		// requested during teardown.
		locationClient.stop();
		markerIcon.recycle();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}
}
