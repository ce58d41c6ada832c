/*
 * Callback for the account lookup by mobile. It parses the body as JSON, takes the data field as a
 * string, maps it to AccoUserVO with fastjson, and posts MSG_USER_LOADED with that object to the
 * view's messageHandler.
 */
package com.lorrorex.mobile.view;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.Header;
import org.json.JSONObject;

class UserLogonResponseHandler extends AsyncHttpResponseHandler {
  final ResetPasswordHandler owner;

  UserLogonResponseHandler(ResetPasswordHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    try
    {
      InputStream st = new ByteArrayInputStream(responseBody);
      String result = LorrorexUtils.readStream(st);
      JSONObject obj = new JSONObject(result);
      String jstr = obj.getString("data");
      AccoUserVO data = (AccoUserVO)JSON.parseObject(jstr, AccoUserVO.class);

      Message msg = this.owner.owner.messageHandler.obtainMessage();
      msg.what = ResetPasswordView.MSG_USER_LOADED;
      msg.obj = data;
      msg.sendToTarget();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
  {
    // Failure posts nothing, so no network-error toast appears for this step.
    error.printStackTrace();
  }
}
