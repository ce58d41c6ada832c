/*
 * Receives the shop list from a network request, stores it on the owning map view and posts it to
 * that view's handler as a what=1 message; failures are only logged.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.FeedList;

class DataCallback implements Callback<FeedList> {

    final MapSearchView2 owner;

    DataCallback(MapSearchView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {}

    @Override
    public void onEnd() {}

    @Override
    public void onError(Throwable t) {
        Log.e("lorrorex_app", String.valueOf(t.getMessage()), t);
    }

    @Override
    public void onSuccess(FeedList result) {
        Message msg = owner.handler.obtainMessage();
        msg.what = 1;
        msg.obj = result;
        // Stored before the message is sent, because the paging listeners decide on the size of
        // owner.shops.
        owner.shops = result;
        msg.sendToTarget();
    }

    @Override
    public void onCancel() {}
}
