/*
 * Opens the sort popup when the sort label itself is tapped, just as the filter row does.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class SortTextClickListener implements View.OnClickListener{
	final MapSearchView host;
	
	SortTextClickListener(MapSearchView host) {
		this.host = host;
	}
	@Override
	public void onClick(View v)
	{
		//弹出排序菜单
		host.showSortPopup(host.searchView.getWidth(), host.searchView.getHeight());
	}

}
