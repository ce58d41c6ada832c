/*
 * Dispatcher that advances the password reset as tasks and HTTP callbacks report back.
 * MSG_CHECK_MOBILE leads to the verify-code request, and MSG_QUERY_LOGON starts the account
 * lookup. MSG_USER_LOADED stores the account with the new password and starts the update, and
 * MSG_RESET_DONE saves the login and leaves the screen.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;

import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;

class ResetPasswordHandler extends Handler {
  final ResetPasswordView owner;

  ResetPasswordHandler(ResetPasswordView owner) {
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case ResetPasswordView.MSG_USER_LOADED:
      this.owner.user = ((AccoUserVO)msg.obj);
      // The typed password replaces the loaded one, and UpdatePasswordTask posts this same object.
      this.owner.user.setPassword(this.owner.password);
      this.owner.activity.addTask(new UpdatePasswordTask(this));

      break;
    case ResetPasswordView.MSG_RESET_DONE:
      // Credentials come from owner.user rather than msg.obj, so they carry the password set at
      // MSG_USER_LOADED.
      this.owner.loginInfo.setAccount(this.owner.user.getAccount());
      this.owner.loginInfo.setPassword(this.owner.user.getPassword());
      if (this.owner.user.getId() != null) {
        this.owner.loginInfo.setUserId(this.owner.user.getId());
      }
      LorrorexUtils.saveLoginInfo(this.owner.activity, this.owner.loginInfo);

      ToastUtil.show(this.owner.activity, "重置成功!", 1, 17);
      this.owner.goMainTab();
      break;
    case ResetPasswordView.MSG_CHECK_MOBILE:
      // "true" means no account uses this mobile number
      String registered = (String)msg.obj;
      if ("true".equals(registered)) {
        ToastUtil.show(this.owner.activity, "该手机号未注册过，请检查账号!", 1, 17);
      } else {
        this.owner.requestVerifyCode();
      }
      break;
    case ResetPasswordView.MSG_NETWORK_ERROR:
      ToastUtil.show(this.owner.activity, "网络有问题，请检查网络设置!", 1, 17);
      break;
    case ResetPasswordView.MSG_QUERY_LOGON:
      StringBuilder sb = new StringBuilder();
      sb.append("http://www.school-portal.example/baac/baseuserlogon/queryBaseUserlogon/");
      sb.append(this.owner.mobile);
      sb.append(".do");
      String url = sb.toString();
      AsyncHttpClient client = new AsyncHttpClient();
      // The lookup is asynchronous, and UserLogonResponseHandler posts MSG_USER_LOADED back here.
      client.get(url, new UserLogonResponseHandler(this));
    }
  }
}
