/*
 * Network callback for an AreaList request made for a SearchResultView: a successful result is
 * posted to the owner's handler as a message tagged 2 that carries the list, and errors are only
 * logged; start, end and cancel do nothing.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.network2.Callback;

class CourseRequestCallback implements Callback<AreaList> {
    final SearchResultView owner;

    CourseRequestCallback(SearchResultView resultView) {
        this.owner = resultView;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onError(Throwable t) {
        Log.e("lorrorex_app", String.valueOf(t.getMessage()), t);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(AreaList v) {
        // obtainMessage binds the message to the owner's handler, so sendToTarget delivers it on
        // that handler's thread.
        Message msg = owner.handler.obtainMessage();
        msg.what = 2;
        msg.obj = v;
        msg.sendToTarget();
    }
}
