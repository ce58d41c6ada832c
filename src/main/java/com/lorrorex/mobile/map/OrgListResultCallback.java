/*
 * Delivers an org list result to the owner's handler as message 1, where OrgMapHandler redraws the
 * markers. Errors are only logged.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.OrgList;

class OrgListResultCallback implements Callback<OrgList> {
    final OrgMapView owner;

    OrgListResultCallback(OrgMapView owner) {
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
    public void onSuccess(OrgList orgs) {
        final Message msg = owner.handler.obtainMessage();
        msg.what = 1;
        msg.obj = orgs;
        // pageResult is stored before sending, so NextPageClickListener3 sees the new page size
        // even when the list is empty and the handler draws nothing.
        owner.pageResult = orgs;
        msg.sendToTarget();
    }

    @Override
    public void onCancel() {

    }
}
