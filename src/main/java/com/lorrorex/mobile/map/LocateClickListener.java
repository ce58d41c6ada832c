/*
 * Asks the location client for a fresh fix when the locate button is tapped, after flagging the
 * owning view so that the result can recenter the map.
 */
package com.lorrorex.mobile.map;

import android.util.Log;
import android.view.View;

import com.lorrorex.mobile.util.ToastUtil;

class LocateClickListener implements View.OnClickListener {

    final MapSearchView2 owner;

    LocateClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the client check, so it stays set even when no request is sent.
        owner.pendingLocationCentering = true;
        if (owner.locationClient != null && owner.locationClient.isStarted()) {
            ToastUtil.show(owner.activity, "正在定位......", 0, 17);
            owner.locationClient.requestLocation();
        } else {
            Log.d("LocSDK3", "locClient is null or not started");
        }
    }
}
