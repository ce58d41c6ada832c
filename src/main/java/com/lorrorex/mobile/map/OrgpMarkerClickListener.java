/*
 * Consumes every marker tap on the OrgpInfoMapActivity map by returning true, so the map takes no
 * default action.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class OrgpMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	
	final OrgpInfoMapActivity activity;
	OrgpMarkerClickListener(OrgpInfoMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return true;
	}

}
