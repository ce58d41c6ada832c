/*
 * Applies a tapped region entry. It closes the region popup, shows the entry's name in the region
 * label, maps the entry's type and id onto the shared region fields, and reruns the search from
 * the first page.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class RegionChildItemListener implements OnItemClickListener {
    final RegionItemListener parentListener;
	private final com.lorrorex.mobile.model.AreaList region;

    RegionChildItemListener(RegionItemListener parentListener, com.lorrorex.mobile.model.AreaList region) {
        this.parentListener =parentListener;
		this.region = region;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parentListener.searchView.regionPopup.isShowing())
		{
			parentListener.searchView.regionPopup.dismiss();
			parentListener.searchView.regionPopup = null;
		}

		parentListener.searchView.regionText.setText(region.get(position).getName());
		int id2 = region.get(position).getId();
		int type = region.get(position).getType();

		// Type 2 clears both region filters, type 3 puts the id in regionId, type 4 puts it in
		// regionChildId, and any other type clears both. For example, type 4 with id 57 gives
		// regionId 0 and regionChildId 57.
		if (type == 2)
		{
			parentListener.searchView.regionId = 0;
			parentListener.searchView.regionChildId = 0;
		} else if (type == 3)
		{
			parentListener.searchView.regionId = id2;
			parentListener.searchView.regionChildId = 0;
		} else if (type == 4)
		{
			parentListener.searchView.regionId = 0;
			parentListener.searchView.regionChildId = id2;
		}else
		{
			parentListener.searchView.regionId = 0;
			parentListener.searchView.regionChildId = 0;
		}

		parentListener.searchView.applyFilter(parentListener.searchView.categoryId, parentListener.searchView.categoryChildId,
				parentListener.searchView.regionId, parentListener.searchView.regionChildId,
				parentListener.searchView.sortField, parentListener.searchView.sortOrder);
    }
}
