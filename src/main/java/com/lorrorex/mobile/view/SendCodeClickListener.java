/*
 * Send-code click handler for the registration screen. It copies the mobile input into
 * owner.mobile and, when that has at least 11 characters, starts the countdown on verifyButton and
 * runs the server registration check. Shorter or empty input only shows a toast.
 */
package com.lorrorex.mobile.view;

import android.annotation.SuppressLint;
import android.view.View;

import com.lorrorex.mobile.util.CountdownThread;
import com.lorrorex.mobile.util.ToastUtil;

class SendCodeClickListener implements View.OnClickListener {
  final RegisterView owner;

  SendCodeClickListener(RegisterView owner) {
    this.owner = owner;
  }

  @SuppressLint("ResourceAsColor")
  @Override
  public void onClick(View arg0)
  {
    owner.mobile = this.owner.mobileInput.getText().toString();

    if ((this.owner.mobile != null) && (!"".equals(this.owner.mobile)) && (this.owner.mobile.length() >= 11))
    {
      new CountdownThread(this.owner.verifyButton).start();
      this.owner.checkMobileRegistered();
    }
    else
    {
      ToastUtil.show(this.owner.activity, "请输入正确的手机号", 1, 17);
    }
  }
}
