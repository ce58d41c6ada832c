/*
 * Forwards the outcome of an org list request to the view's handler: success posts message 1 with
 * the list, an error logs and posts 4, and the end of a request posts 5.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.network2.Callback;

/**
 * 获取LIST回调
 */
class ResultCallback implements Callback<OrgList> {

	final SearchOrgView outer;

	ResultCallback(SearchOrgView o) {
		this.outer = o;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onEnd() {
		Message msg = outer.handler.obtainMessage();
  		msg.what = 5;
  		msg.sendToTarget();	
	}

	@Override
	public void onError(Throwable throwable) {
		Log.e("lorrorex_app", String.valueOf(throwable.getMessage()), throwable);
		Message msg = outer.handler.obtainMessage();
  		msg.what = 4;
  		msg.sendToTarget();
	}

	@Override
	public void onSuccess(OrgList t) {
		Message msg = outer.handler.obtainMessage();
		msg.what = 1;
		msg.obj = t;
		// pageResult is set before the message is sent, so it is already current when the handler
		// runs.
		outer.pageResult = t;
		msg.sendToTarget();
	}

	@Override
  	public void onCancel() {
    }
}
