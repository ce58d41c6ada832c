/*
 * Receives a page of teachers from a network request and forwards it to the map view's handler as
 * message 1. It also keeps the page as allTeachers for the paging buttons. Errors are only logged.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.model.TeacherList;
import com.lorrorex.mobile.network2.Callback;

/**
 * 显示第n页数据回调器
 * @ClassName: PageResultCallback
 */
class PageResultCallback implements Callback<TeacherList> {

	final SearchTechMapView outer;

	PageResultCallback(SearchTechMapView outer) {
		this.outer = outer;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onEnd() {

	}

	@Override
	public void onError(Throwable throwable) {
		// String.valueOf turns a null message into text instead of passing null to the log call.
		Log.e("lorrorex_app", String.valueOf(throwable.getMessage()));
	}

	@Override
	public void onSuccess(TeacherList teachers) {
		Message msg = outer.handler.obtainMessage();
		msg.what = 1;
		msg.obj = teachers;
		// allTeachers is set before the message is sent, so the paging buttons read the size of
		// the newest page.
		outer.allTeachers = teachers;
		msg.sendToTarget();
	}

	@Override
	public void onCancel() {

	}
}
