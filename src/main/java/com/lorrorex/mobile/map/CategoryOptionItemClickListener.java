/*
 * Applies a picked business-circle or region entry as a filter. It closes the business popup,
 * shows the entry's name, rewrites the static OrgMapView.businessCircleId and regionId by entry
 * type, and reloads through applyFilter. The OrgMapView is reached through owner.owner, via
 * CategoryPickerItemClickListener.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.AreaList;

class CategoryOptionItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryPickerItemClickListener owner;
    /**
     * The same AreaList that backs the child business list, so position selects the clicked entry.
     */
    private final AreaList category;

    CategoryOptionItemClickListener(CategoryPickerItemClickListener owner, AreaList category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (owner.owner.businessPopup.isShowing()) {
            owner.owner.businessPopup.dismiss();
            owner.owner.businessPopup = null;
        }
        owner.owner.businessLabel.setText(category.get(position).getName());

        final int circleId = category.get(position).getId();
        final int circleType = category.get(position).getType();

        // type 3 filters by business circle, type 4 by region, anything else clears both
        if (circleType == 2) {
            OrgMapView.businessCircleId = 0;
            OrgMapView.regionId = 0;
        } else if (circleType == 3) {
            OrgMapView.businessCircleId = circleId;
            OrgMapView.regionId = 0;
        } else if (circleType == 4) {
            OrgMapView.businessCircleId = 0;
            OrgMapView.regionId = circleId;
        } else {
            OrgMapView.businessCircleId = 0;
            OrgMapView.regionId = 0;
        }
        // The other filter values are the static ones left by earlier picks, so category and sort
        // survive this change. Example: type 4 with id 37 gives businessCircleId 0 and regionId
        // 37.
        owner.owner.applyFilter(OrgMapView.rootCategoryId, OrgMapView.subCategoryId, OrgMapView.businessCircleId, OrgMapView.regionId, OrgMapView.sortField, OrgMapView.sortOrder);
    }
}
