/*
 * Background task that posts RegisterView.accountInfo to the registration URL. It shows a loading
 * indicator while it runs and reports the outcome to the view's handler. A null result becomes
 * MSG_NETWORK_ERROR; anything else becomes MSG_REGISTER_SUCCESS with the result attached as
 * msg.obj.
 */
package com.lorrorex.mobile.view;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.mobile.net.RestClient;

class RegisterTask extends AsyncTask<Void, Void, Object> {
	final RegisterHandler handler;

	RegisterTask(RegisterHandler handler) {
		this.handler = handler;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return this.sendRegisterRequest(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Runs on the main thread before doInBackground; the matching hideLoading is in
		// onPostExecute.
		handler.view.activity.showLoading("注册中,请稍等...");
	}

	protected Object sendRegisterRequest(Void... params) {
		RestClient client = new RestClient();
		RegisterTypeReference typeReference = new RegisterTypeReference(this);
		// The type reference tells RestClient to read the reply as ServiceResponse<AccoUserVO>.
		return client.post(RegisterView.REGISTER_URL, handler.view.accountInfo, typeReference);
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		handler.view.activity.hideLoading();
		Message msg = handler.view.handler.obtainMessage();
		// Any non-null result counts as success; RegisterHandler then reads msg.obj as an
		// AccoUserVO for the user id.
		msg.what = result == null ? RegisterView.MSG_NETWORK_ERROR : RegisterView.MSG_REGISTER_SUCCESS;
		msg.obj = result;
		msg.sendToTarget();
	}
}
