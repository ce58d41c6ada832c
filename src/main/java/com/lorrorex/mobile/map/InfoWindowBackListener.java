package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.InfoWindow;

import java.io.IOException;

/**
 * Info window tap listener. The activity is held, but the tap does not use it.
 */
class InfoWindowBackListener implements InfoWindow.OnInfoWindowClickListener {
    final ActivityInfoMapActivity activity;

    InfoWindowBackListener(ActivityInfoMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick() {
        // Sends a back key event through the shell
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec("input keyevent 4");
        } catch (IOException e) {
            // If the shell command cannot start, only the stack trace is printed and the tap has
            // no other effect.
            e.printStackTrace();
        }
    }
}
