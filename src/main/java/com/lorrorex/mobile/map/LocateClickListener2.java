/*
 * Asks for a location fix for the map search view. pendingCenter is set first, so it is set even
 * when the tap stops at the client check. When the client exists and is started, a locating toast
 * is shown and a fix is requested; otherwise only a log line is written.
 */
package com.lorrorex.mobile.map;

import android.util.Log;
import android.view.View;

import com.lorrorex.mobile.util.ToastUtil;

class LocateClickListener2 implements View.OnClickListener {
    final MapSearchView owner;

    LocateClickListener2(MapSearchView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.pendingCenter = true;
        if (owner.locationClient == null || !owner.locationClient.isStarted()) {
            Log.d("LocSDK3", "locClient is null or not started");
            return;
        }
        ToastUtil.show(owner.activity, "正在定位......", 0, 17);
        owner.locationClient.requestLocation();
    }
}
