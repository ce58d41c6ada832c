/*
 * Applies a picked category item as the map filter. It closes the category popup, shows the item's
 * name, rewrites the static root and sub category ids from the item id, and reloads with the other
 * filters kept.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryItemClickListener3 owner;
    /**
     * The same list that backs the child category adapter, so position picks the clicked item.
     */
    private final ArrayList items;

    SubCategoryItemClickListener(CategoryItemClickListener3 owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.owner.categoryPopup.isShowing()) {
            owner.owner.categoryPopup.dismiss();
            owner.owner.categoryPopup = null;
        }

        owner.owner.categoryLabel.setText(((CategoryItem) items.get(position)).getName());
        final int typeId = ((CategoryItem) items.get(position)).getId();

        // 1 clears the category filter; ids below 1000 are root categories, ids above are sub categories
        if (typeId == 1) {
            OrgMapView.rootCategoryId = 0;
            OrgMapView.subCategoryId = 0;
        } else if (typeId < 1000) {
            OrgMapView.rootCategoryId = typeId;
            OrgMapView.subCategoryId = 0;
        } else if (typeId > 1000) {
            OrgMapView.rootCategoryId = 0;
            OrgMapView.subCategoryId = typeId;
        }

        // applyFilter runs even when no branch matched.
        owner.owner.applyFilter(OrgMapView.rootCategoryId, OrgMapView.subCategoryId, OrgMapView.businessCircleId, OrgMapView.regionId, OrgMapView.sortField, OrgMapView.sortOrder);
    }
}
