package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Dialog button handler that closes the activity, then relaunches this app's launcher activity in a
 * fresh task.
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
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

}
