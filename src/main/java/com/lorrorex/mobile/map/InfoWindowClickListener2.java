/*
 * When the map info window is tapped, hands the teacher captured at construction to the activity
 * and asks it to show the search result.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;
import com.lorrorex.common.vo.ec.TeacherVO;

class InfoWindowClickListener2 implements InfoWindow.OnInfoWindowClickListener {
	final SearchTechMapView owner;
	private final TeacherVO teacher;

	InfoWindowClickListener2(SearchTechMapView searchtechmapview,
			TeacherVO teachervo) {
		owner = searchtechmapview;
		teacher = teachervo;
	}

	@Override
	public void onInfoWindowClick() {
		owner.activity.setTeacher(teacher);
		owner.activity.showSearchResult();
	}
}
