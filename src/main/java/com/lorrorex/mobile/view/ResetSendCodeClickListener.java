/*
 * Send-code click handler for the reset screen. It copies the mobile input into owner.mobile and,
 * when that has at least 11 characters, starts the button countdown and the server registration
 * check. Otherwise it only shows an invalid-number toast.
 */
package com.lorrorex.mobile.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.lorrorex.mobile.util.CountdownThread;
import com.lorrorex.mobile.util.ToastUtil;

class ResetSendCodeClickListener implements View.OnClickListener {
  final ResetPasswordView owner;

  ResetSendCodeClickListener(ResetPasswordView owner) {
    this.owner = owner;
  }

  @SuppressLint("ResourceAsColor")
  @Override
  public void onClick(View arg0)
  {
    this.owner.mobile = this.owner.mobileInput.getText().toString();
    if ((this.owner.mobile != null) && (!"".equals(this.owner.mobile)) && (this.owner.mobile.length() >= 11))
    {
      new CountdownThread(this.owner.verifyCodeButton).start();
      this.owner.checkMobileRegistered();
    }
    else
    {
      ToastUtil.show(this.owner.activity, "请输入正确的手机号", 1, 17);
    }
  }
}
