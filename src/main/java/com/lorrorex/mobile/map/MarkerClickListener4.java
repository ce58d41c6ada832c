/*
 * Shows the info window of a tapped marker. It finds the marker by identity in the owner's markers
 * list and uses the shop at the same index in markerShops.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.lorrorex.mobile.parser.PlinItem;

class MarkerClickListener4 implements BaiduMap.OnMarkerClickListener {
    final MapSearchView2 owner;

    MarkerClickListener4(MapSearchView2 owner) {
        this.owner = owner;
    }

    public boolean onMarkerClick(Marker arg0) {
        if (owner.markers.size() >= 0) {
            for (int i = 0; i < owner.markers.size(); i++) {
                if (arg0 == owner.markers.get(i)) {
                    owner.showInfoWindow((PlinItem) owner.markerShops.get(i));
                }
            }

        }
        // Returning true marks the marker click as handled.
        return true;
    }
}
