/*
 * Hands the area list result to the owner's handler as message 10, where OrgMapHandler stores it
 * in businessCircles. Failures are only logged, and the start, end and cancel callbacks do
 * nothing.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.AreaList;

class CategoryResultCallback implements Callback<AreaList> {
    final OrgMapView owner;

    CategoryResultCallback(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("lorrorex_app", String.valueOf(e.getMessage()), e);
    }

    @Override
    public void onSuccess(AreaList areas) {
        // Routing through the handler means the assignment happens in handleMessage on the
        // handler's looper thread.
        final Message msg = owner.handler.obtainMessage();
        msg.what = 10;
        msg.obj = areas;
        msg.sendToTarget();
    }

    @Override
    public void onCancel() {

    }
}
