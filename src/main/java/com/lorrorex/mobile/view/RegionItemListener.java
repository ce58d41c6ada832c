/*
 * Handles a tap on a top-level region. It takes that region's children from the loaded region
 * data, shows them in the popup's child list, and attaches a listener that applies the chosen
 * child.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lorrorex.mobile.adapter.CategoryListAdapter;

class RegionItemListener implements OnItemClickListener {
    final SearchResultView searchView;

    RegionItemListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        com.lorrorex.mobile.model.AreaList itemGroup = searchView.regionGroups.getChildren2(position);
        CategoryListAdapter regionChildAdapter = new CategoryListAdapter(searchView.activity, itemGroup);
        searchView.childRegionList.setAdapter(regionChildAdapter);
        regionChildAdapter.notifyDataSetChanged();
        searchView.childRegionLayout.setVisibility(View.VISIBLE);
        // The listener is given this same item group, so the positions it receives index the list
        // the adapter shows.
        searchView.childRegionList.setOnItemClickListener(new RegionChildItemListener(this, itemGroup));
    }
}
