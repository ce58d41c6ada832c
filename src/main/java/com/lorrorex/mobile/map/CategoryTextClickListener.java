/*
 * Opens the category popup when the category label itself is tapped, just as the filter row does.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class CategoryTextClickListener implements View.OnClickListener{
	final MapSearchView host;
	
	CategoryTextClickListener(MapSearchView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v)
	{
		//弹出课程分类菜单
		host.showCategoryPopup(host.searchView.getWidth(), host.searchView.getHeight());		
	}
}
