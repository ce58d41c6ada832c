/*
 * Shows the info window for a tapped marker by finding the marker's index in host.markers and
 * reading host.courses at that same index, so both lists must stay in the same order.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.lorrorex.common.vo.ec.CourseVO;

class MarkerClickListener2 implements BaiduMap.OnMarkerClickListener{
	final MapSearchView host;
	
	MarkerClickListener2(MapSearchView host) {
		this.host = host;
	}

	@Override
	public boolean onMarkerClick(Marker marker)
	{
		
		//遍历各个标记点
		if (host.markers.size() >= 0) {
			
			for (int i = 0; i < host.markers.size(); i++) {
				if (marker == host.markers.get(i)) {
					host.showInfoWindow((CourseVO) host.courses.get(i));
				}
			}
		}
		
		return true;
	}
	
}
