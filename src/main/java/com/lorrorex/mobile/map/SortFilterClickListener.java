/*
 * Opens the sort popup from the sort filter row, sized from the search view's current dimensions.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class SortFilterClickListener implements View.OnClickListener{
	final MapSearchView host;
	
	SortFilterClickListener(MapSearchView host) {
		this.host = host;
	}

	@Override
	public void onClick(View v)
	{
		//弹出排序菜单
		host.showSortPopup(host.searchView.getWidth(), host.searchView.getHeight());
	}

}
