/*
 * Fills the child region list with the areas under the tapped top-level region, then attaches a
 * listener that applies the picked child.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.model.AreaList;

class RegionItemClickListener implements AdapterView.OnItemClickListener {
    final MapSearchView2 owner;

    RegionItemClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterView, View paramView, int position, long arg3) {
        // The position indexes regionList, because the top-level adapter in showRegionPopup was
        // built over it.
        AreaList nextList = owner.regionList.getChildren2(position);
        CategoryListAdapter adapter = new CategoryListAdapter(owner.activity, nextList);
        owner.childRegionListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        owner.childRegionLayout.setVisibility(View.VISIBLE);
        // Passing nextList keeps child tap positions aligned with the rows of this adapter.
        owner.childRegionListView.setOnItemClickListener(new RegionChildItemClickListener(this, nextList));
    }
}
