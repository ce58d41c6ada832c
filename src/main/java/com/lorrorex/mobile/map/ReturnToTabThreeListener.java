/*
 * When clicked, releases the map view, clears the application's keyword, sets course type 3, and
 * empties the located shops. It then broadcasts the go_main_tabview action.
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class ReturnToTabThreeListener implements View.OnClickListener {

    final MapSearchView2 owner;

    ReturnToTabThreeListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.release();
        Intent intent = new Intent("go_main_tabview");
        ((LorrorexApplication) owner.activity.getApplication()).setKeyword("");
        ((LorrorexApplication) owner.activity.getApplication()).setCourseType(3);
        owner.markerShops.clear();
        owner.activity.sendBroadcast(intent);
    }
}
