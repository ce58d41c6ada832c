/*
 * Receives the hot-word list from the network and posts it to the owner's handler as a message
 * tagged 1, the tag HotWordHandler fills its grid from; errors, start, end and cancel are ignored.
 */
package com.lorrorex.mobile.view;

import android.os.Message;

import com.lorrorex.mobile.model.HotSearchList;
import com.lorrorex.mobile.network2.Callback;

class SearchWordCallback implements Callback<HotSearchList> {
    final SearchByWordView owner;

    SearchWordCallback(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(HotSearchList v) {
        Message msg = owner.handler.obtainMessage();

        msg.what = 1;
        // A null result is passed through as it is; HotWordHandler swaps it for a placeholder
        // entry.
        msg.obj = v;

        msg.sendToTarget();

    }
}
