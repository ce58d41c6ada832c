/*
 * Applies a chosen region or sub-area. It closes the region popup, shows the area's name, maps its
 * type onto the shared static region fields, and reruns the search.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.AreaList;

class RegionChildItemClickListener implements AdapterView.OnItemClickListener {
    final RegionItemClickListener regionListener;
    private final AreaList region;

    RegionChildItemClickListener(RegionItemClickListener regionListener, AreaList region) {
        this.regionListener = regionListener;
        this.region = region;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        if (regionListener.owner.regionPopup.isShowing()) {
            regionListener.owner.regionPopup.dismiss();
            // Nulling the field makes the next showRegionPopup create a new popup window.
            regionListener.owner.regionPopup = null;
        }

        regionListener.owner.regionText.setText(region.get(arg2).getName());
        // The area id is unboxed to an int; the same area supplies both the value and its type.
        int regionValue = region.get(arg2).getId().intValue();
        int regionType = region.get(arg2).getType();
        // Type 3 sets regionId: id 57 gives regionId 57 and subRegionId 0. Type 4 sets subRegionId
        // instead, and type 2 or any other type clears both.
        if (regionType == 2) {
            MapSearchView2.regionId = 0;
            MapSearchView2.subRegionId = 0;
        } else if (regionType == 3) {
            MapSearchView2.regionId = regionValue;
            MapSearchView2.subRegionId = 0;
        } else if (regionType == 4) {
            MapSearchView2.regionId = 0;
            MapSearchView2.subRegionId = regionValue;
        } else {
            MapSearchView2.regionId = 0;
            MapSearchView2.subRegionId = 0;
        }
        // Category and sort filters keep their current values; only the region pair changes before
        // the first page is requested again.
        regionListener.owner.applyFilters(MapSearchView2.categoryId, MapSearchView2.subCategoryId, MapSearchView2.regionId,
                MapSearchView2.subRegionId, MapSearchView2.sortField, MapSearchView2.sortOrder);
    }
}
