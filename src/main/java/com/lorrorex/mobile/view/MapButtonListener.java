/*
 * Forwards a tap on the map button to the hosting search activity's showMap.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class MapButtonListener implements View.OnClickListener {
    final SearchResultView searchView;

    MapButtonListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        searchView.activity.showMap();
    }
}
