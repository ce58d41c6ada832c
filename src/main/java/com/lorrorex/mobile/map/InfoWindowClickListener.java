/*
 * Opens the course list for the course shown in a map info window; each window gets its own
 * instance bound to that course.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;
import com.lorrorex.common.vo.ec.CourseVO;

/**地图信息窗口的点击监听*/
class InfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener{
	final MapSearchView host;
	
	private final CourseVO course;
	
	InfoWindowClickListener(MapSearchView host, CourseVO course) {
		this.host = host;
		this.course = course;
	}
	
	@Override
	public void onInfoWindowClick() {
		//进入课程列表界面
		host.activity.setCourse(course);
		host.activity.showCourseList();
	}
	
}
