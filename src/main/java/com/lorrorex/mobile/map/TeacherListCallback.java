/*
 * Receives the district task's AreaList and, on success, forwards it to the owner's handler as a
 * message tagged 10. The list is then handled on the handler's thread. Errors are only logged, so
 * businessList stays unset.
 */
package com.lorrorex.mobile.map;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.AreaList;

class TeacherListCallback implements Callback<AreaList> {
	final SearchTechMapView owner;

	TeacherListCallback(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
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
	public void onSuccess(AreaList list) {
		// obtainMessage binds the message to the owner's handler, so sendToTarget delivers it
		// there.
		Message msg = owner.handler.obtainMessage();
		msg.what = 10;
		msg.obj = list;
		msg.sendToTarget();
	}

	@Override
	public void onCancel() {
	}
}
