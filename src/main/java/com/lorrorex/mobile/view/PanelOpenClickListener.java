/*
 * Opens the category popup sized to contentView; the dimensions are read on each click, so they
 * follow layout changes.
 */
package com.lorrorex.mobile.view;

import android.view.View;

/**
 * 打开分类面板
 */
class PanelOpenClickListener implements View.OnClickListener {

	final SearchOrgView outer;
	PanelOpenClickListener(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
	public void onClick(View v) {
		outer.showCategoryPopup(outer.contentView.getWidth(), outer.contentView.getHeight());
	}

	
}
