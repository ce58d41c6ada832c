/*
 * Opens the org whose info window was tapped, selecting it on the activity before asking it to
 * open the selection.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;
import com.lorrorex.common.vo.ec.OrgVO;

class OrgInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
    final OrgMapView owner;
    /**
     * The org this info window was built for.
     */
    private final OrgVO org;

    OrgInfoWindowClickListener(OrgMapView owner, OrgVO org) {
        this.owner = owner;
        this.org = org;
    }

    @Override
    public void onInfoWindowClick() {
        owner.activity.selectOrg(org);
        owner.activity.openSelectedOrg();
    }
}
