/*
 * Receives the result of the area lookup started by MapSearchView.loadAreas; only a successful
 * AreaList is passed on, and errors are just logged.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.AreaList;

class AreaCallback implements Callback<AreaList> {
	final MapSearchView host;
	
	AreaCallback(MapSearchView host) {
		this.host = host;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onEnd() {

	}

	@Override
	public void onError(Throwable error) {
		// A null message is logged as the text "null".
		Log.e("lorrorex_app", String.valueOf(error.getMessage()));

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(AreaList result) {
		// Hands the list to host.handler instead of touching views here, so whatever handles what
		// = 10 runs on that handler's looper thread.
		android.os.Message msg = host.handler.obtainMessage();
		msg.what = 10;
		msg.obj = result;
		msg.sendToTarget();
	}
}
