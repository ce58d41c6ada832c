/*
 * Applies a chosen sub-category. It closes the category popup, shows the item's name, maps its id
 * onto the shared static category fields, and reruns the search through applyFilters.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class ChildCategoryItemClickListener3 implements AdapterView.OnItemClickListener {
    final CategoryItemClickListener4 categoryListener;
    private final ArrayList childList;

    ChildCategoryItemClickListener3(CategoryItemClickListener4 categoryListener, ArrayList paramArrayList) {
        this.categoryListener = categoryListener;
        this.childList = paramArrayList;
    }

    public void onItemClick(AdapterView<?> adapterView, View paramView, int position, long arg3) {
        // Dropping the reference makes the next showCategoryPopup build a fresh popup window.
        if (categoryListener.owner.categoryPopup.isShowing()) {
            categoryListener.owner.categoryPopup.dismiss();
            categoryListener.owner.categoryPopup = null;
        }
        categoryListener.owner.categoryText.setText(((CategoryItem) childList.get(position)).getName());
        int id = ((CategoryItem) childList.get(position)).getId();
        // Id 1 clears both filters. An id below 1000 (e.g. 25) becomes categoryId with
        // subCategoryId 0, and one above 1000 (e.g. 1200) becomes subCategoryId with categoryId 0.
        // An id of exactly 1000 matches no branch, so the previous values stay and are reapplied.
        if (id == 1) {
            MapSearchView2.categoryId = 0;
            MapSearchView2.subCategoryId = 0;
        } else if (id < 1000) {
            MapSearchView2.categoryId = id;
            MapSearchView2.subCategoryId = 0;
        } else if (id > 1000) {
            MapSearchView2.categoryId = 0;
            MapSearchView2.subCategoryId = id;
        }
        // Region and sort filters keep their current static values; applyFilters clears the
        // markers and restarts from the first page.
        categoryListener.owner.applyFilters(MapSearchView2.categoryId, MapSearchView2.subCategoryId, MapSearchView2.regionId,
                MapSearchView2.subRegionId, MapSearchView2.sortField, MapSearchView2.sortOrder);
    }
}
