/*
 * Handles a tap on a top-level entry in the area popup by filling the second-level list with that
 * entry's children and showing it.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.model.AreaList;

class AreaItemClickListener implements AdapterView.OnItemClickListener{
	final MapSearchView host;
	
	AreaItemClickListener(MapSearchView host) {
		this.host = host;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
	{
		
		// position is a row of the root list, whose adapter showAreaPopup builds from
		// host.areaGroups, so it indexes the same data.
		AreaList items = host.areaGroups.getChildren2(position);
		
		CategoryListAdapter adapter = new CategoryListAdapter(host.activity,
				items);

		host.areaChildList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		host.areaChildLayout.setVisibility(FrameLayout.VISIBLE);
		host.areaChildList.setOnItemClickListener(new CategoryItemClickListener2(this, items));
	}
	
}
