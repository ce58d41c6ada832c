/*
 * Handler for ActivityInfoView: a message with what 1 calls the owner's activity showCommentList,
 * and any other code is ignored.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final ActivityInfoView owner;

    RefreshHandler(ActivityInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 跳转评论
                owner.activity.showCommentList();
                break;
        }
    }
}
