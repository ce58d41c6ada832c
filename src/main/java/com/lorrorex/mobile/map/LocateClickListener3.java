/*
 * On a locate click, this marks the owner to act on the next location fix and asks the running
 * location client for a new fix, showing a short centered toast.
 */
package com.lorrorex.mobile.map;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

class LocateClickListener3 implements View.OnClickListener {
    final OrgMapView owner;

    LocateClickListener3(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the check, so it is raised even when no request is sent.
        owner.locateOnNextFix = true;
        if (owner.locationClient != null && owner.locationClient.isStarted()) {
            ToastUtil.show(owner.activity, "正在定位......", Toast.LENGTH_SHORT, Gravity.CENTER);
            owner.locationClient.requestLocation();
        } else {
            // When the client is missing or stopped, no request is made and the case is only
            // logged.
            Log.d("LocSDK3", "locClient is null or not started");
        }
    }
}
