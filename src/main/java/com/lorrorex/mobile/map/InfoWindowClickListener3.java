/*
 * Opens the details for the shop whose info window was tapped, first passing the shop to the
 * activity and then asking it to show the class schedule.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;
import com.lorrorex.mobile.parser.PlinItem;

class InfoWindowClickListener3 implements InfoWindow.OnInfoWindowClickListener {
    final MapSearchView2 owner;
    private final PlinItem shop;

    InfoWindowClickListener3(MapSearchView2 owner, PlinItem paramPlinItem) {
        this.owner = owner;
        this.shop = paramPlinItem;
    }

    public void onInfoWindowClick() {
        owner.activity.setProgressInfo(shop);
        owner.activity.showClassSchedule();
    }
}
