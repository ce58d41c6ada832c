/*
 * Click handler that forwards every click to its InviteShareView's share and ignores which view
 * was clicked.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final InviteShareView owner;

	ShareClickListener(InviteShareView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.share();
	}
}
