package com.lorrorex.mobile.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Dialog button handler that closes the activity, then asks ActivityManager to restart this app's
 * package.
 */
class RestartAppClickListener implements OnClickListener {

    final BaseContentActivity activity;

    RestartAppClickListener(BaseContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The dialog is dismissed before the activity finishes.
        dialog.dismiss();
        activity.finish();
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        am.restartPackage(activity.getPackageName());
    }

}
