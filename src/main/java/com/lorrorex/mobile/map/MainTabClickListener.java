/*
 * Returns from the map search to the main tab view. It releases the view and resets the saved
 * keyword, the course type and the course list before the go_main_tabview broadcast is sent.
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class MainTabClickListener implements View.OnClickListener {
    final MapSearchView owner;

    MainTabClickListener(MapSearchView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        owner.release();
        Intent intent = new Intent("go_main_tabview");
        ((LorrorexApplication) owner.activity.getApplication()).setKeyword("");
        ((LorrorexApplication) owner.activity.getApplication()).setCourseType(0);
        owner.courses.clear();
        owner.activity.sendBroadcast(intent);
    }
}
