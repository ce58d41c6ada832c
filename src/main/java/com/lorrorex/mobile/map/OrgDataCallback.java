/*
 * Receives course results for the map search view. Each result is stored as searchResults, which
 * the page buttons check for size, and is posted as message 1 to the view's handler, which redraws
 * the markers. Errors are only logged.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.model.CourseList;
import com.lorrorex.mobile.network2.Callback;

class OrgDataCallback implements Callback<CourseList> {
    final MapSearchView owner;

    OrgDataCallback(MapSearchView owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("lorrorex_app", String.valueOf(throwable.getMessage()));
    }

    @Override
    public void onSuccess(CourseList data) {
        Message msg = owner.handler.obtainMessage();
        msg.what = 1;
        msg.obj = data;
        owner.searchResults = data;
        msg.sendToTarget();
    }

    @Override
    public void onCancel() {
    }
}
