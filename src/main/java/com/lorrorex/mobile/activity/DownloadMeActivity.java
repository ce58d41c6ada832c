/*
 * Shows an InviteShareView as the BaseContentActivity content, with no login required. The back
 * key is intercepted: it sets the application's course type to 3 and broadcasts a go_main_tabview
 * intent instead of closing the screen. Every other key goes to the default handling.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.view.InviteShareView;

public class DownloadMeActivity extends BaseContentActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View createContentView() {
        return new InviteShareView(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Intent intent = new Intent("go_main_tabview");
            final LorrorexApplication app = (LorrorexApplication) this.getApplication();
            app.setCourseType(3);
            this.sendBroadcast(intent);
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

}
