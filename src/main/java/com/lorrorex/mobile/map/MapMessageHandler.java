/*
 * Main-thread handler for the map search view. Message 1 carries a CourseList fetched for the map
 * and redraws its markers. Message 10 carries an AreaList, which is stored as areaGroups. Every
 * other code is ignored.
 */
package com.lorrorex.mobile.map;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.Marker;
import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.CourseList;

class MapMessageHandler extends Handler {
    final MapSearchView owner;

    MapMessageHandler(MapSearchView owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                CourseList course = (CourseList) msg.obj;
                // An empty result returns here without touching courses or markers, so the markers
                // of the previous page stay on the map.
                if (course.size() != 0) {
                    owner.courses.clear();
                    if (owner.markers.size() > 0) {
                        for (Marker marker : owner.markers) {
                            marker.remove();
                            owner.baiduMap.hideInfoWindow();
                        }
                        owner.markers.clear();
                    }
                    // Old markers are removed first, so only this result's markers remain once the
                    // list is drawn. Only located courses are kept, so marker i stays on course i.
                    for (CourseVO c : course) {
                        if (c.getMaplatitude() != null && c.getMaplongitude() != null) {
                            owner.courses.add(c);
                        }
                    }
                    // addMarkers receives only the courses that have both coordinates, in the same
                    // order as owner.courses.
                    owner.addMarkers(owner.courses);
                    return;
                }
                return;
            case 10:
                owner.areaGroups = (AreaList) msg.obj;
                return;
            default:
                return;
        }
    }
}
