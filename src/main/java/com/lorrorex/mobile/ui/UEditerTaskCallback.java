/*
 * Turns the outcome of a network task into a message on the view's handler. A non-null result
 * travels as message 0 with the result in obj. onEnd, onError and a null result each send the
 * empty message 1, and onEnd and onError also log.
 */
package com.lorrorex.mobile.ui;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.NoopCallback;

class UEditerTaskCallback extends NoopCallback {
    final UEditerTaskNetworkView networkView;

    UEditerTaskCallback(UEditerTaskNetworkView networkView) {
        this.networkView = networkView;
    }

    @Override
    public void onEnd() {
        networkView.handler.sendEmptyMessage(1);
        Log.e("lorrorex_app", "UEditorTask execute TimeOut");
    }

    @Override
    public void onError(Throwable e) {
        networkView.handler.sendEmptyMessage(1);
        Log.e("lorrorex_app", "UEditorTask execute error:", e);
    }

    @Override
    public void onSuccess(Object o) {
        if (o != null) {
            Message msg = networkView.handler.obtainMessage(0);
            msg.obj = o;
            networkView.handler.sendMessage(msg);
        } else {
            networkView.handler.sendEmptyMessage(1);
        }
    }
}
