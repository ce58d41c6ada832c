/*
 * Click listener that makes the owning ResetPasswordView clear saved login info and broadcast a
 * return to the main tab.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final ResetPasswordView owner;

  BackClickListener(ResetPasswordView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View arg0)
  {
    this.owner.logoutToMain();
  }
}
