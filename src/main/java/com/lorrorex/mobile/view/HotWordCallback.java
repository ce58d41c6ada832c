/*
 * Forwards the loaded organization list to HomeView's main handler as message 4, with the list in
 * obj. Start, end, cancel and error do nothing, so a failed load sends no message.
 */
package com.lorrorex.mobile.view;

import android.os.Message;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.OrgList;

class HotWordCallback implements Callback<OrgList> {
	final HomeView searchView;

	HotWordCallback(HomeView searchResultView) {
		super();
		this.searchView = searchResultView;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onEnd() {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onError(Throwable e) {
	}

	@Override
	public void onSuccess(OrgList result) {
		// sendToTarget delivers the message to the handler's own thread.
		Message msg = HomeView.mainHandler.obtainMessage();
		msg.what = 4;
		msg.obj = result;
		msg.sendToTarget();
	}
}
