/*
 * Shows a teacher's teaching addresses on a Baidu map along with the device's own position.
 * onCreate reads the teacher from the "VO" intent extra and starts a location client, whose
 * listener feeds each fix into the map's my-location layer. It then adds a marker and an info
 * window for each of the teacher's positions. The request button sets requestingLocation so that
 * the next fix also recenters the map, and the listener clears that flag. onPause, onResume and
 * onDestroy are forwarded to the map view.
 */
package com.lorrorex.mobile.map;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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
import com.baidu.mapapi.model.LatLng;
import com.lorrorex.common.vo.ec.TeacherPositionVO;
import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.ToastUtil;

import java.util.List;

public class TeacherInfoMapActivity extends Activity {

	private Button backButton;
	private Button requestButton;
	/**
	 * Read from the "VO" extra in onCreate; the extra must be present, because its name is read
	 * without a check.
	 */
	private TeacherVO teacher;

	BaiduMap baiduMap;
	MapView mapView;

	LocationClient locationClient;
	public MyLocationListener locationListener = new MyLocationListener();
	/**
	 * Icon shared by every position marker; it is recycled in onDestroy.
	 */
	BitmapDescriptor markerIcon = null;
	BitmapDescriptor fallbackIcon = null;
	/**
	 * Holds only the most recently added marker, because each addPositionMarker call overwrites
	 * it.
	 */
	private Marker teacherMarker;
	private View popView;
	private InfoWindow infoWindow;
	private TextView titleView;
	/**
	 * Set by the request button and cleared by the next fix, so only that fix moves the map
	 * center.
	 */
	private boolean requestingLocation = false;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		teacher = (TeacherVO) getIntent().getSerializableExtra("VO");
		// The SDK must be initialized before setContentView inflates the layout that contains the
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.teacher_info_location);
		// Inflated once and reused; each marker rewrites the same location_tips text before it is
		// turned into a bitmap.
		popView = LayoutInflater.from(TeacherInfoMapActivity.this).inflate(R.layout.map_pop_layout, null);
		backButton = (Button) findViewById(R.id.back_btn);
		requestButton = (Button) findViewById(R.id.request);
		titleView = (TextView) findViewById(R.id.teacher_title);
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
		ButtonClickListener listener = new ButtonClickListener();
		requestButton.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// Enables the layer that receives the MyLocationData built in the listener.
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMarkerClickListener(new TeacherMarkerClickListener(this));
		// 定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setAddrType("all");
		option.setCoorType("bd09ll"); // 设置坐标类型
		// The span is in milliseconds, so the client delivers a periodic fix about every 50
		// seconds.
		option.setScanSpan(50000);
		locationClient.setLocOption(option);
		locationClient.start();
		titleView.setText(teacher.getName());// 设置老师的名称
		List<TeacherPositionVO> positionVOs = teacher.getPositions();
		// With no positions, the map shows only the device's own location.
		if (positionVOs != null && positionVOs.size() > 0) {
			for (TeacherPositionVO positionVO : positionVOs) {
				double maplatitude = positionVO.getMaplatitude();
				double maplongitude = positionVO.getMaplongitude();
				this.addPositionMarker(new LatLng(maplatitude, maplongitude), positionVO.getAddress());
			}
		}
	}

	// 添加 老师上课地址图标
	private void addPositionMarker(LatLng latLng, String address) {
		MarkerOptions option = new MarkerOptions().position(latLng).icon(markerIcon).zIndex(9).draggable(true);
		teacherMarker = (Marker) baiduMap.addOverlay(option);
		// Each marker animates the center to its own point, so with several positions the map ends
		// centered on the last one.
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
		baiduMap.animateMapStatus(u);
		TextView locationTips = (TextView) popView.findViewById(R.id.location_tips);
		locationTips.setText("[上课地址]\n" + address); // 老师上课地址显示设置
		TeacherInfoWindowClickListener listener = new TeacherInfoWindowClickListener(TeacherInfoMapActivity.this);
		// fromView captures the text as it is now, so later rewrites of location_tips leave this
		// window unchanged. The -47 is a vertical offset that lifts the window above the marker.
		infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(locationTips), latLng, -47, listener);
		baiduMap.showInfoWindow(infoWindow);
	}

	@Override
	protected void onPause() {
		// The MapView must follow the activity lifecycle, so its pause and resume calls are
		// forwarded here.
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
		// 退出时销毁定位
		locationClient.stop();
		// 回收 bitmap 资源
		markerIcon.recycle();
		// The layer is disabled before the view is destroyed.
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		// Clearing the field lets onReceiveLocation ignore any fix that arrives after destruction.
		mapView = null;
		super.onDestroy();
	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Drops null fixes and fixes that arrive after onDestroy has cleared mapView.
			if (location == null || mapView == null) { return; }
			// The accuracy circle uses the radius reported with the fix.
			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).
			// 此处设置开发者获取到的方向信息，顺时针0-360
					direction(0).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			// Only the first fix after a request recenters the map; later periodic fixes just move
			// the location dot.
			if (requestingLocation) {
				requestingLocation = false;
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(
				        new LatLng(location.getLatitude(), location.getLongitude()));// 获取到之后移动到地图中心
				baiduMap.animateMapStatus(u);
			}
		}

		public void onLocationEmpty(BDLocation bdLocation) {}
	}

	/**
	 * One listener is shared by both buttons, and it dispatches on the view id.
	 */
	protected class ButtonClickListener implements View.OnClickListener {
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.back_btn:
					// 模拟按下返回键
					onBackPressed();
					break;

				case R.id.request:
					// The flag is set even when the client is not started and no request is sent.
					requestingLocation = true;
					if (locationClient != null && locationClient.isStarted()) {
						ToastUtil.show(TeacherInfoMapActivity.this, "正在定位......", 0, 17);
						locationClient.requestLocation();
					} else {
						Log.d("LocSDK3", "locClient is null or not started");
					}
					break;
			}
		}
	}

}
