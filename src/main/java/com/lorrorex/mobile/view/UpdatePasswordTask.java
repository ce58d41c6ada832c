/*
 * Background task that posts the view's user, already carrying the new password, to the
 * password-update endpoint and reports the outcome to messageHandler. It is started by
 * ResetPasswordHandler, hence the owner.owner chain back to the view.
 */
package com.lorrorex.mobile.view;

import android.os.AsyncTask;
import android.os.Message;

import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.mobile.net.RestClient;

class UpdatePasswordTask extends AsyncTask<Void, Void, Object> {
  final ResetPasswordHandler owner;

  UpdatePasswordTask(ResetPasswordHandler owner) {
    this.owner = owner;
  }

  @Override
  protected Object doInBackground(Void... params)
  {
    return updatePassword(params);
  }

  @Override
  protected void onPreExecute()
  {
    super.onPreExecute();
    this.owner.owner.activity.showLoading("重置密码中,请稍等...");
  }

  protected Object updatePassword(Void[] params) {
    RestClient client = new RestClient();
    UpdatePasswordResponseType rptype = new UpdatePasswordResponseType(this);
    StringBuilder sb = new StringBuilder();
    sb.append("http://www.school-portal.example");
    sb.append("/rbac/user/update/password.do");
    String url = sb.toString();
    AccoUserVO user2 = client.post(url, this.owner.owner.user, rptype);
    return user2;
  }

  @Override
  protected void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    this.owner.owner.activity.hideLoading();
    Message msg = this.owner.owner.messageHandler.obtainMessage();
    // Any non-null returned user counts as success and sends MSG_RESET_DONE; null is reported as
    // MSG_NETWORK_ERROR.
    msg.what = result == null ? ResetPasswordView.MSG_NETWORK_ERROR : ResetPasswordView.MSG_RESET_DONE;
    msg.obj = result;
    msg.sendToTarget();
  }
}
