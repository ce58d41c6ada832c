/*
 * Toggles the clear button of the InputEdittext it was built with after every edit: the button is
 * shown for any non-empty text and hidden once the text is empty.
 */
package com.lorrorex.mobile.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button while the field has text and hides it when the field is empty.
 */
class ClearButtonTextWatcher implements TextWatcher {
	final InputEdittext inputView;

	ClearButtonTextWatcher(InputEdittext inputView) {
		this.inputView = inputView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			inputView.showClearButton();
		} else {
			inputView.hideClearButton();
		}
	}
}
