/*
 * Bridges the course-list network call to HomeView.mainHandler: onSuccess wraps the CourseList in
 * a message with what 3 and sends it, so the list is applied on the handler's thread. The start,
 * end, error and cancel events send nothing, so the course list stays as it was.
 */
package com.lorrorex.mobile.view;

import android.os.Message;

import com.lorrorex.mobile.model.CourseList;
import com.lorrorex.mobile.network2.Callback;

class ResultMessageCallback implements Callback<CourseList> {
    final HomeView homeView;

    ResultMessageCallback(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onSuccess(CourseList result) {
        Message mess = HomeView.mainHandler.obtainMessage();
        mess.what = 3;
        mess.obj = result;
        mess.sendToTarget();
    }

    @Override
    public void onCancel() {
    }
}
