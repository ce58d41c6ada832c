/*
 * Opens the category popup, passing contentView's current width and height as its size.
 */
package com.lorrorex.mobile.view;

import android.view.View;

/**
 * 打开分类面板
 */
class PanelOpenAltClickListener implements View.OnClickListener {

	final SearchOrgView outer;
	PanelOpenAltClickListener(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
	public void onClick(View v) {
		outer.showCategoryPopup(outer.contentView.getWidth(), outer.contentView.getHeight());
	}

}
