package com.lorrorex.mobile.view;

import android.content.DialogInterface;

import com.lorrorex.mobile.update.ApkDownloader;

/**
 * The "update" button of the update dialog. It dismisses the dialog and starts an ApkDownloader on
 * MineView's activity with the download URL from the parsed header.
 */
class UpdateDialogPositiveListener implements DialogInterface.OnClickListener {
	final UpdateCheckResponseHandler responseHandler;

	UpdateDialogPositiveListener(UpdateCheckResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new ApkDownloader(responseHandler.updateClickListener.menuView.activity, responseHandler.updateClickListener.menuView.header.getDownloadUrl())
				.download();
	}
}
