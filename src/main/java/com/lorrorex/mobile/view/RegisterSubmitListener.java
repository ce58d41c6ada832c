/*
 * Forwards a click on the register button to RegisterView.submitRegistration, which does all
 * validation and submission.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {
	final RegisterView registerView;

	RegisterSubmitListener(RegisterView registerView) {
		this.registerView = registerView;
	}

	@Override
	public void onClick(View v) {
		registerView.submitRegistration();
	}
}
