/*
 * Takes the area list delivered by the network Callback and posts it to the view's handler as
 * message 2, where PageMessageHandler stores it in areas; errors are only logged.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.network2.Callback;

/**
 * 获取数据回调
 */
class CategoryCallback implements Callback<AreaList> {

	final SearchOrgView outer;
	CategoryCallback(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
	public void onStart() {

	}

	@Override
	public void onEnd() {

	}

	@Override
	public void onError(Throwable throwable) {
		Log.e("lorrorex_app", String.valueOf(throwable.getMessage()), throwable);
	}

	@Override
	public void onSuccess(AreaList t) {
		// The handler, not this callback, writes areas, so the assignment happens on the handler's
		// thread.
		Message msg = outer.handler.obtainMessage();
		msg.what = 2;
		msg.obj = t;
		msg.sendToTarget();
	}

	@Override
	public void onCancel() {

	}
}
