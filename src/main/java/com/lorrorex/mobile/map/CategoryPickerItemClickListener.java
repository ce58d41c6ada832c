/*
 * Handles a click on a top-level business area. It loads that area's children from
 * owner.businessCircles into the child business list, shows the list and installs a
 * CategoryOptionItemClickListener for it.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.model.AreaList;

class CategoryPickerItemClickListener implements AdapterView.OnItemClickListener {
    final OrgMapView owner;

    CategoryPickerItemClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // businessCircles is filled when OrgMapHandler receives message 10 from
        // CategoryResultCallback; position picks which group's children are shown.
        final AreaList subAreaList = owner.businessCircles.getChildren2(position);
        final CategoryListAdapter subBusinessAdapter = new CategoryListAdapter(owner.activity, subAreaList);
        owner.childBusinessList.setAdapter(subBusinessAdapter);
        subBusinessAdapter.notifyDataSetChanged();
        owner.childBusinessContainer.setVisibility(View.VISIBLE);

        // Passing the same subAreaList keeps the option listener's positions aligned with the
        // adapter's rows.
        owner.childBusinessList.setOnItemClickListener(new CategoryOptionItemClickListener(this, subAreaList));
    }
}
