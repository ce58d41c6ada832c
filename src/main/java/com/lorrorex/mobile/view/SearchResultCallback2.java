/*
 * Turns the search task's callback events into messages on the search view's handler. Success
 * posts code 1 with the feed list, an error is logged and posts 4, and onEnd posts 5; start and
 * cancel do nothing.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.FeedList;

class SearchResultCallback2 implements Callback<FeedList> {
    final SearchResultView searchView;

    SearchResultCallback2(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        Message msg = searchView.handler.obtainMessage();
        msg.what = 5;
        msg.sendToTarget();
    }


    @Override
    public void onError(Throwable t) {
        Log.e("lorrorex_app", String.valueOf(t.getMessage()), t);
        Message msg = searchView.handler.obtainMessage();
        msg.what = 4;
        msg.sendToTarget();
    }

    @Override
    public void onSuccess(FeedList result) {
        Message msg = searchView.handler.obtainMessage();
        msg.what = 1;
        msg.obj = result;
        // Stored before sending, so scroll paging can compare the size of the last page with the
        // page size.
        searchView.currentResults = result;
        msg.sendToTarget();
    }

    @Override
    public void onCancel() {
    }
}
