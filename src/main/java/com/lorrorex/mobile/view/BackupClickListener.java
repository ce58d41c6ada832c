/*
 * Click handler that forwards every click to its InviteShareView's openMain and ignores which view
 * was clicked.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class BackupClickListener implements View.OnClickListener {
	final InviteShareView owner;

	BackupClickListener(InviteShareView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.openMain();
	}
}
