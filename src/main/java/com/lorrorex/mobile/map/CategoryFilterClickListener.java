/*
 * Opens the category popup from the category filter row, sized from the search view's current
 * width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class CategoryFilterClickListener implements View.OnClickListener{
	final MapSearchView host;
	
	CategoryFilterClickListener(MapSearchView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v)
	{
		//弹出课程分类菜单
		host.showCategoryPopup(host.searchView.getWidth(), host.searchView.getHeight());
	}

}
