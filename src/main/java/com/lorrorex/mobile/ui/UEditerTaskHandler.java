/*
 * Acts on two message codes. Code 0 hands the String in obj to showHtml, and code 2 restarts the
 * load with the view's url and htmlTask. Any other code gets only the default handling.
 */
package com.lorrorex.mobile.ui;

import android.os.Handler;
import android.os.Message;

class UEditerTaskHandler extends Handler {
    final UEditerTaskNetworkView networkView;

    UEditerTaskHandler(UEditerTaskNetworkView networkView) {
        this.networkView = networkView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String html = (String) msg.obj;
                networkView.showHtml(html);
                break;
            case 2:
                networkView.startLoad(networkView.url, networkView.htmlTask);
                break;
        }

        super.handleMessage(msg);
    }
}
