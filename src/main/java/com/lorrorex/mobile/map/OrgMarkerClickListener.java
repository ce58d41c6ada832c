/*
 * Maps a tapped marker back to its org by position and hands that org to OrgMapView.access$6400.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class OrgMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final OrgMapView owner;

    OrgMarkerClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (owner.markers.size() >= 0) {
            // This is a linear scan by reference, and the loop keeps going after a match.
            for (int i = 0; i < owner.markers.size(); ++i) {
                if (marker == owner.markers.get(i)) {
                    OrgMapView.access$6400(owner, owner.orgs.get(i));
                }
            }
        }
        // The tap is reported as handled for every marker.
        return true;
    }
}
