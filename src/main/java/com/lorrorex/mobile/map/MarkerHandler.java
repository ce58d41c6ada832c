/*
 * Applies results posted to the owning map view on the looper this handler was created on. A
 * what=1 message carries a shop list that replaces all markers on the map. A what=10 message
 * carries a region list that is stored on the view.
 */
package com.lorrorex.mobile.map;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.Marker;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.FeedList;
import com.lorrorex.mobile.parser.PlinItem;

class MarkerHandler extends Handler {

    final MapSearchView2 owner;

    MarkerHandler(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                FeedList listShop = (FeedList) msg.obj;
                // An empty list leaves the existing markers and markerShops as they were.
                if (listShop.size() != 0) {
                    owner.markerShops.clear();
                    if (owner.markers.size() > 0) {
                        for (Marker my : owner.markers) {
                            my.remove();
                            // Closes any open info window so that none stays tied to a removed
                            // marker.
                            owner.baiduMap.hideInfoWindow();
                        }
                        owner.markers.clear();
                    }
                    // Only located shops are kept, so marker i stays on shop i.
                    for (PlinItem shop : listShop) {
                        // A shop missing either coordinate is skipped; for example, a page of 10
                        // shops with 2 lacking a latitude gives 8 markers.
                        if (shop.getLatitude() != null && shop.getLongitude() != null) {
                            owner.markerShops.add(shop);
                        }
                    }
                    owner.addMarkers(owner.markerShops);
                }
                break;
            case 10:
                owner.regionList = (AreaList) msg.obj;
                break;
        }
    }
}
