/*
 * Opens the area popup when the area label itself is tapped, just as the filter row does.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class AreaTextClickListener implements View.OnClickListener{
	final MapSearchView host;
	
	AreaTextClickListener(MapSearchView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v)
	{
		//弹出区域商圈菜单
		host.showAreaPopup(host.searchView.getWidth(), host.searchView.getHeight());
	}

}
