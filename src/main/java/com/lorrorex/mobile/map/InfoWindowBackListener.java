package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;

/**
 * Info window tap listener: the tap goes back from the map, as the Back key does.
 */
class InfoWindowBackListener implements InfoWindow.OnInfoWindowClickListener {
    final ActivityInfoMapActivity activity;

    InfoWindowBackListener(ActivityInfoMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick() {
        activity.onBackPressed();
    }
}
