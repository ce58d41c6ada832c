/*
 * Leaves the map search for the main tab view. It releases the map search view, clears the saved
 * keyword, the course type and the course list, and then broadcasts the go_main_tabview action.
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class BackToMainClickListener implements View.OnClickListener {
    final MapSearchView owner;

    BackToMainClickListener(MapSearchView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.release();
        Intent intent = new Intent("go_main_tabview");
        ((LorrorexApplication) owner.activity.getApplication()).setKeyword("");
        ((LorrorexApplication) owner.activity.getApplication()).setCourseType(0);
        owner.courses.clear();
        owner.activity.sendBroadcast(intent);
    }
}
