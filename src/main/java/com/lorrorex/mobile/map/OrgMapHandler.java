/*
 * Applies request results on the handler's thread. Message 1 replaces the map markers with the
 * orgs that have coordinates, and message 10 stores the business area list for the area picker.
 * Any other code is ignored.
 */
package com.lorrorex.mobile.map;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.Marker;
import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.OrgList;

/**
 * Built with Handler's default constructor, so it uses the looper of the thread that creates it.
 */
class OrgMapHandler extends Handler {
    final OrgMapView owner;

    OrgMapHandler(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                final OrgList orgs = (OrgList) msg.obj;
                // An empty result keeps the previous orgs and markers on screen.
                if (orgs.size() != 0) {
                    owner.orgs.clear();
                    //清除上一次添加的Marker
                    if (owner.markers.size() > 0) {
                        for (Marker marker : owner.markers) {
                            marker.remove();
                            // Each removed marker also hides any open info window, which may
                            // belong to that marker.
                            owner.baiduMap.hideInfoWindow();
                        }
                        owner.markers.clear();
                    }
                    // orgs is refilled with the located orgs before the markers are drawn, so marker
                    // indices line up with orgs for OrgMarkerClickListener.
                    for (OrgVO org : orgs) {
                        // Orgs missing either coordinate are dropped, so owner.orgs can be shorter
                        // than the result.
                        if (org.getMaplatitude() != null && org.getMaplongitude() != null) {
                            owner.orgs.add(org);
                        }
                    }
                    // The filtered list is passed on to OrgMapView.access$6300.
                    OrgMapView.access$6300(owner, owner.orgs);
                }
                break;
            case 10:
                owner.businessCircles = (AreaList) msg.obj;
                break;
            default:
                break;
        }
    }
}
