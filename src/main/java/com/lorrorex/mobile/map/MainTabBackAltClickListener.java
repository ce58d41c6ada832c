/*
 * Leaves the map for the main tab view. It tears down the map view, resets the app-wide keyword to
 * empty and course type to 0, empties the org list, then broadcasts "go_main_tabview".
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class MainTabBackAltClickListener implements View.OnClickListener {
    final OrgMapView owner;

    MainTabBackAltClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.destroy();
        final Intent intent = new Intent("go_main_tabview");
        ((LorrorexApplication) owner.activity.getApplication()).setKeyword("");
        ((LorrorexApplication) owner.activity.getApplication()).setCourseType(0);
        owner.orgs.clear();
        // The broadcast is sent only after the keyword, course type and org list have been reset.
        owner.activity.sendBroadcast(intent);
    }
}
