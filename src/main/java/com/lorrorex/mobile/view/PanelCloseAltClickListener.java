/*
 * Opens the area popup sized to contentView's current width and height, the same action as
 * PanelCloseClickListener.
 */
package com.lorrorex.mobile.view;

import android.view.View;

/**
 * 打开地区面板
 */
class PanelCloseAltClickListener implements View.OnClickListener {

	final SearchOrgView outer;
	PanelCloseAltClickListener(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
	public void onClick(View v) {
		outer.showAreaPopup(outer.contentView.getWidth(), outer.contentView.getHeight());
	}
}
