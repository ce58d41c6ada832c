package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.lorrorex.common.vo.ec.TeacherVO;

class MarkerClickListener3 implements BaiduMap.OnMarkerClickListener {
	final SearchTechMapView owner;

	MarkerClickListener3(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	/**
	 * Returns true to consume the click. The teacher is found by the marker's index in markers,
	 * which lines up with teachers because teachers holds only the located ones.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		if (owner.markers.size() >= 0) {
			for (int i = 0; i < owner.markers.size(); i++) {
				if (marker == owner.markers.get(i)) {
					owner.showInfoWindow((TeacherVO) owner.teachers.get(i));
				}
			}
		}
		return true;
	}

}
