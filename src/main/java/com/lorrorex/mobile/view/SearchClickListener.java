/*
 * Handles a click from a FindMenuView by broadcasting a go_searchview intent through the owner's
 * activity, with no login check.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final FindMenuView owner;

	SearchClickListener(FindMenuView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent("go_searchview");
		owner.activity.sendBroadcast(intent);
	}
}
