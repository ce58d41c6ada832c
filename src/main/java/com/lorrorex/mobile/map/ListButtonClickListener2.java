/*
 * Switches away from the map. The view first releases its location client, marker icons and map,
 * then broadcasts the go_search_activity_view action through the activity.
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

class ListButtonClickListener2 implements View.OnClickListener {
    final MapSearchView2 owner;

    ListButtonClickListener2(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.release();
        Intent intent = new Intent("go_search_activity_view");
        owner.activity.sendBroadcast(intent);
    }
}
