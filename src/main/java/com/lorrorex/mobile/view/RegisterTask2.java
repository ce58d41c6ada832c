/*
 * Background task that checks the registration SMS code by fetching owner.verifyUrl and expecting
 * a Boolean. A true result posts MSG_START_REGISTER to the RegisterView handler so registration
 * continues there. A null or false result shows the wrong-code toast instead, and a loading
 * message brackets the request.
 */
package com.lorrorex.mobile.view;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrorex.mobile.net.RestClient;
import com.lorrorex.mobile.util.ToastUtil;

class RegisterTask2 extends AsyncTask<Void, Void, Object> {
  final RegisterView owner;

  RegisterTask2(RegisterView owner) {
    this.owner = owner;
  }

  @Override
  protected Object doInBackground(Void... params)
  {
    return register(params);
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.owner.activity.showLoading("正在注册,请稍等...");
  }

  protected Object register(Void[] params) {
    RestClient client = new RestClient();
    RegisterResponseType rptype = new RegisterResponseType(this);
    Boolean isAvail = (Boolean)client.getForBody(this.owner.verifyUrl, rptype);
    return isAvail;
  }

  @Override
  protected void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    this.owner.activity.hideLoading();

    // Null is tested before unboxing, so a missing body counts as a failed check instead of
    // throwing.
    boolean validateOk = (result != null) && ((Boolean)result).booleanValue();
    if ((result != null) && (validateOk)) {
      Message msg = this.owner.handler.obtainMessage();
      msg.what = RegisterView.MSG_START_REGISTER;
      msg.obj = result;
      msg.sendToTarget();
    } else {
      ToastUtil.show(this.owner.activity, "手机验证码错误，请重新输入!", 1, 17);
    }
  }
}
