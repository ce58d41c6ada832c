/*
 * Applies results on the thread of the handler's looper. Message 1 carries a TeacherList that
 * replaces the map's markers and teacher list. Message 10 stores an AreaList as the view's
 * business list. Other codes are ignored.
 */
package com.lorrorex.mobile.map;

import android.os.Handler;
import android.os.Message;

import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.TeacherList;

import java.util.Iterator;

/**
 * 	老师marker点位设置handler
 *
 * @ClassName: MarkerResultHandler
 */
class MarkerResultHandler extends Handler {
	final SearchTechMapView outer;
	MarkerResultHandler(SearchTechMapView host2){
		outer = host2;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			TeacherList oTeacherList = (TeacherList) msg.obj;
			// An empty result leaves the current markers and teachers in place, so a page with no
			// teachers does not change the map.
			if (oTeacherList.size() != 0) {
				outer.teachers.clear();
				if (outer.markers.size() > 0) {
					for (Iterator i = outer.markers.iterator(); i.hasNext();) {
						com.baidu.mapapi.map.Marker marker = ((com.baidu.mapapi.map.Marker) i
								.next());
						marker.remove();
						// The info window is hidden while markers are removed, so none stays open
						// after the markers are gone.
						outer.bdMap.hideInfoWindow();
					}
					outer.markers.clear();
				}
				// Only located teachers are kept, so marker i stays on teacher i.
				for (TeacherVO teacher : oTeacherList) {
					if (teacher.getMaplatitude() != null && teacher.getMaplongitude() != null) {
						outer.teachers.add(teacher);
					}
				}
				// Only teachers with both coordinates reach showMarkers; teachers missing either
				// coordinate are dropped from the list as well as from the map.
				outer.showMarkers(outer.teachers);
			}
		}
			break;
		case 10: {
			outer.businessList = (AreaList) msg.obj;
			
		}
		break;
		default:
			break;
		}

	}
}
