/*
 * Opens the area popup when the area filter row is tapped, sized from the search view's current
 * width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class AreaFilterClickListener implements View.OnClickListener{
	final MapSearchView host;
	
	AreaFilterClickListener(MapSearchView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v)
	{
		//弹出区域商圈菜单
		host.showAreaPopup(host.searchView.getWidth(), host.searchView.getHeight());
	}

}
