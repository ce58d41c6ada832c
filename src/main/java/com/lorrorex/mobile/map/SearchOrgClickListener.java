/*
 * Leaves the map for the org search screen: it tears down the map view, then broadcasts
 * "go_search_org_view".
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

class SearchOrgClickListener implements View.OnClickListener {
    final OrgMapView owner;

    SearchOrgClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Unlike the back listeners, this does not reset the keyword or the org list.
        owner.destroy();
        Intent intent = new Intent("go_search_org_view");
        owner.activity.sendBroadcast(intent);
    }
}
