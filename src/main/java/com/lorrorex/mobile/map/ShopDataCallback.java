/*
 * Receives the area list from the district task started in loadRegions and forwards it to the
 * owner's handler. Errors are logged, and the other lifecycle events do nothing.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.network2.Callback;

class ShopDataCallback implements Callback<AreaList> {
    final MapSearchView2 owner;

    ShopDataCallback(MapSearchView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onError(Throwable ex) {
        // String.valueOf turns a null exception message into the text null before logging.
        Log.e("lorrorex_app", String.valueOf(ex.getMessage()), ex);
    }

    @Override
    public void onSuccess(AreaList regions) {
        // The list travels in obj with message code 10, so the handler processes it on its own
        // looper thread rather than inside the task callback.
        Message message = owner.handler.obtainMessage();
        message.what = 10;
        message.obj = regions;

        message.sendToTarget();
    }

    @Override
    public void onCancel() {
    }
}
