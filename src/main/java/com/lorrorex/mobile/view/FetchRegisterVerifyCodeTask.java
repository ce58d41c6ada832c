/*
 * Background task that asks the server to send an SMS verify code to the mobile held in the owning
 * RegisterView. onPreExecute shows a loading message, and doInBackground builds the URL from
 * owner.mobile and posts with no body. onPostExecute hides the loading message and shows the
 * success toast only when the returned status is exactly 1.
 */
package com.lorrorex.mobile.view;

import android.os.AsyncTask;

import com.lorrorex.mobile.net.RestClient;
import com.lorrorex.mobile.util.ToastUtil;

class FetchRegisterVerifyCodeTask extends AsyncTask<Void, Void, Object> {
  final RegisterView owner;

  FetchRegisterVerifyCodeTask(RegisterView owner) {
    this.owner = owner;
  }

  @Override
  protected Object doInBackground(Void... params)
  {
    return fetchVerifyCode(params);
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.owner.activity.showLoading("正在获取,请稍等...");
  }

  /**
   * Reads owner.mobile, which SendCodeClickListener copies from the input field before the server
   * check runs.
   */
  protected Object fetchVerifyCode(Void[] params)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("http://www.school-portal.example/plin/mverifycode/");
    sb.append(this.owner.mobile);
    sb.append(".do");
    String url = sb.toString();
    RestClient client = new RestClient();
    FetchRegisterVerifyCodeResponseType rptype = new FetchRegisterVerifyCodeResponseType(this);
    return (Integer) client.post(url, null, rptype);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    this.owner.activity.hideLoading();
    // A null result maps to 0, so null and any status other than 1, for example 0 or 2, fall to
    // the error toast.
    int status = (result != null) ? ((Integer)result).intValue() : 0;
    if ((result != null) && (status == 1))
      ToastUtil.show(this.owner.activity, "验证码已通过短信方式发送到您的手机，请注意查收。", 1, 17);
    else
      ToastUtil.show(this.owner.activity, "获取验证码有错误!", 1, 17);
  }
}
