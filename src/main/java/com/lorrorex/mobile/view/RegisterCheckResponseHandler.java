/*
 * Callback for the registration mobile check. A successful response body is read into a string and
 * posted to RegisterView's handler as MSG_CHECK_RESULT. A transport failure posts
 * MSG_NETWORK_ERROR with no payload, and the handler interprets both.
 */
package com.lorrorex.mobile.view;

import android.os.Message;

import com.lorrorex.mobile.util.LorrorexUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.Header;

class RegisterCheckResponseHandler extends AsyncHttpResponseHandler {
  final RegisterView owner;

  RegisterCheckResponseHandler(RegisterView owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    try
    {
      InputStream st = new ByteArrayInputStream(responseBody);
      String result = LorrorexUtils.readStream(st);
      Message msg = this.owner.handler.obtainMessage();
      msg.what = RegisterView.MSG_CHECK_RESULT;
      msg.obj = result;
      msg.sendToTarget();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
    error.printStackTrace();
    Message msg = this.owner.handler.obtainMessage();
    msg.what = RegisterView.MSG_NETWORK_ERROR;
    msg.sendToTarget();
  }
}
