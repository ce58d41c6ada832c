/*
 * Opens the area popup sized to the width and height of contentView, read at the moment of the
 * click.
 */
package com.lorrorex.mobile.view;

import android.view.View;

/**
 * 打开地区选择面板
 */
class PanelCloseClickListener implements View.OnClickListener {

	final SearchOrgView outer;
	PanelCloseClickListener(SearchOrgView o) {
		this.outer = o;
	}
	@Override
	public void onClick(View v) {
		outer.showAreaPopup(outer.contentView.getWidth(), outer.contentView.getHeight());
	}

}
