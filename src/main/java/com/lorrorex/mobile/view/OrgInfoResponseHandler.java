/*
 * Receives the reply to the click-count request fired by OrgInfoView's constructor. The body is
 * ignored on success and a failure is only printed, so nothing on screen depends on this call.
 */
package com.lorrorex.mobile.view;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class OrgInfoResponseHandler extends AsyncHttpResponseHandler {
	final OrgInfoView orgView;

	OrgInfoResponseHandler(OrgInfoView orgView) {
		this.orgView = orgView;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		error.printStackTrace();
	}
}
