/*
 * Background task that checks the reset SMS code with a GET to owner.verifyUrl, sending a JSON
 * content-type header through the RestTemplate from RestClient.getTemplate. A true body posts
 * MSG_QUERY_LOGON so ResetPasswordHandler looks up the account. Null, false or any
 * RestClientException leads to the wrong-code toast. A loading message is shown before the request
 * and hidden after it.
 */
package com.lorrorex.mobile.view;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrorex.mobile.net.RestClient;
import com.lorrorex.mobile.util.ToastUtil;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

class ValidateResetCodeTask extends AsyncTask<Void, Void, Object> {
  final ResetPasswordView owner;

  ValidateResetCodeTask(ResetPasswordView owner) {
    this.owner = owner;
  }

  @Override
  protected Object doInBackground(Void... params)
  {
    return validateCode(params);
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.owner.activity.showLoading("正在重置,请稍等...");
  }

  protected Object validateCode(Void[] params) {
    RestClient client = new RestClient();
    ValidateResetCodeResponseType rptype = new ValidateResetCodeResponseType(this);

    HttpHeaders requestHeaders = new HttpHeaders();
    requestHeaders.setContentType(MediaType.APPLICATION_JSON);
    HttpEntity requestEntity = new HttpEntity(requestHeaders);

    // Sets a JVM-wide system property, so keep-alive is off for later HTTP connections in the
    // process as well.
    System.setProperty("http.keepAlive", "false");
    try {
      ResponseEntity<Boolean> response = client.getTemplate().exchange(this.owner.verifyUrl, HttpMethod.GET, requestEntity, rptype);
      return response.getBody();
    } catch (RestClientException e) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    this.owner.activity.hideLoading();
    boolean validateOk = (result != null) && ((Boolean)result).booleanValue();
    if ((result != null) && (validateOk)) {
      Message msg = this.owner.messageHandler.obtainMessage();
      msg.what = ResetPasswordView.MSG_QUERY_LOGON;
      msg.obj = result;
      msg.sendToTarget();
    } else {
      ToastUtil.show(this.owner.activity, "手机验证码错误，请重新输入!", 1, 17);
    }
  }
}
