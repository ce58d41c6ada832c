/*
 * Click listener that calls the owning RegisterView's dismissKeyboardAndGoMain on any click.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class ReturnClickListener2 implements View.OnClickListener {
  final RegisterView owner;

  ReturnClickListener2(RegisterView owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View arg0)
  {
    this.owner.dismissKeyboardAndGoMain();
  }
}
