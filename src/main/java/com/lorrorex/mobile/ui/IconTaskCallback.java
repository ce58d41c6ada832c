/*
 * Task callback for IconTaskNetworkView that never touches the view directly but posts to its
 * handler: a non-null result goes as message 0 with the object attached, while a null result, an
 * error or onEnd each send message 1 for the error image.
 */
package com.lorrorex.mobile.ui;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.NoopCallback;

class IconTaskCallback extends NoopCallback {

    final IconTaskNetworkView view;

    IconTaskCallback(IconTaskNetworkView networkView) {
        view = networkView;
    }

    @Override
    public void onEnd() {
        view.handler.sendEmptyMessage(1);
        Log.e("demo_app", "AbstractIconTask execute TimeOut");
    }

    @Override
    public void onError(Throwable e) {
        view.handler.sendEmptyMessage(1);
        Log.e("demo_app", "AbstractIconTask execute error:", e);
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            Message msg = view.handler.obtainMessage(0);
            msg.obj = result;
            view.handler.sendMessage(msg);
        } else {
            view.handler.sendEmptyMessage(1);
        }
    }

}
