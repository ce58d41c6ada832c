/*
 * Consumes every marker tap on the TeacherInfoMapActivity map by returning true, so the map takes
 * no default action.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class TeacherMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	
	final TeacherInfoMapActivity activity;
	TeacherMarkerClickListener(TeacherInfoMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return true;
	}

}
