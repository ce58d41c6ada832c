/*
 * Opens the sort popup using contentView's current width and height, the same behaviour as
 * PanelResetAltClickListener.
 */
package com.lorrorex.mobile.view;

import android.view.View;

/**
 * 打开排序面板
 */
class PanelResetClickListener implements View.OnClickListener {

	final SearchOrgView outer;
	PanelResetClickListener(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
    public void onClick(View v) {
		outer.showOrderPopup(outer.contentView.getWidth(),outer.contentView.getHeight());

	}
}
