/*
 * Returns to the main tab view: it destroys the map view and clears the application keyword and
 * course type. It empties owner.orgs, then broadcasts "go_main_tabview".
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class MainTabBackClickListener implements View.OnClickListener {
    final OrgMapView owner;

    MainTabBackClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.destroy();
        final Intent intent = new Intent("go_main_tabview");
        ((LorrorexApplication) owner.activity.getApplication()).setKeyword("");
        ((LorrorexApplication) owner.activity.getApplication()).setCourseType(0);
        owner.orgs.clear();
        // The broadcast is the last step, so the reset state is already in place when it goes out.
        owner.activity.sendBroadcast(intent);
    }
}
