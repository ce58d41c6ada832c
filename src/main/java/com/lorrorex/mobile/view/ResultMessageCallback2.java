/*
 * Callback for an AreaList request made for a TeacherListView. On success, it posts the list to
 * the owner's handler as message 2, with the list in obj. Errors are only logged, and start, end
 * and cancel do nothing.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.network2.Callback;

class ResultMessageCallback2 implements Callback<AreaList> {
		final TeacherListView owner;

		ResultMessageCallback2(TeacherListView owner) {
			this.owner = owner;
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onEnd() {
		}

		@Override
		public void onError(Throwable e) {
			// String.valueOf turns a null exception message into the text null before logging.
			Log.e("lorrorex_app", String.valueOf(e.getMessage()));
		}

		@Override
		public void onSuccess(AreaList result) {
			// obtainMessage ties the message to the owner's handler, so sendToTarget delivers it
			// there.
			Message message = owner.handler.obtainMessage();
			message.what = 2;
			message.obj = result;
			message.sendToTarget();
		}

		@Override
		public void onCancel() {
		}
	}
