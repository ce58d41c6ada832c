/*
 * Applies a chosen sort option: it closes the sort popup, shows the option's name, stores its
 * field in the static OrgMapView.sortField and reloads with the other filters unchanged.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

class FieldItemClickListener implements AdapterView.OnItemClickListener {
    final OrgMapView owner;

    FieldItemClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.sortPopup.isShowing()) {
            owner.sortPopup.dismiss();
            owner.sortPopup = null;
        }
        // Each sortOptions entry is a map read by the key "name" for the label and "field" for the
        // sort key; sortOrder is left as it is.
        owner.sortLabel.setText(owner.sortOptions.get(position).get("name").toString());
        OrgMapView.sortField = owner.sortOptions.get(position).get("field").toString();
        owner.applyFilter(OrgMapView.rootCategoryId, OrgMapView.subCategoryId, OrgMapView.businessCircleId, OrgMapView.regionId, OrgMapView.sortField, OrgMapView.sortOrder);
    }
}
