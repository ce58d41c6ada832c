package com.lorrorex.mobile.view;

import android.content.DialogInterface;

/**
 * The "later" button of the update dialog, which only dismisses it.
 */
class UpdateDialogNegativeListener implements DialogInterface.OnClickListener {
	final UpdateCheckResponseHandler responseHandler;

	UpdateDialogNegativeListener(UpdateCheckResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
