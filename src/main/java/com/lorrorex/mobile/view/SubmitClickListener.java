/*
 * Click listener that forwards any click to ResetPasswordView.submitPasswordReset, which validates
 * the inputs before any request.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
  final ResetPasswordView owner;

  SubmitClickListener(ResetPasswordView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View arg0)
  {
    this.owner.submitPasswordReset();
  }
}
