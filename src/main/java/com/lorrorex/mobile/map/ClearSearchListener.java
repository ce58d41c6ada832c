/*
 * Empties the search box when the input's clear button is tapped.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class ClearSearchListener implements View.OnClickListener{
	final MapSearchView host;
	
	ClearSearchListener(MapSearchView host) {
		this.host = host;
	}
	
	@Override
	public void onClick(View v)
	{
		host.searchInput.clearText();
	}
}
