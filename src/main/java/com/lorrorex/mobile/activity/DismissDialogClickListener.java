/*
 * Dismisses the dialog that reports the click, whichever button index was pressed, and leaves the
 * activity it was built with untouched.
 */
package com.lorrorex.mobile.activity;

import android.content.DialogInterface;

//关闭对话框的操作者
class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final BaseContentActivity activity;

	DismissDialogClickListener(final BaseContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
