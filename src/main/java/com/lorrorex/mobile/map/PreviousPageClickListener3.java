/*
 * Moves back one page of ten orgs by lowering the static OrgMapView.pageOffset and reloading with
 * the current filters.
 */
package com.lorrorex.mobile.map;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

class PreviousPageClickListener3 implements View.OnClickListener {
    final OrgMapView owner;

    PreviousPageClickListener3(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // An offset of 0 means the first page is showing, so only a toast appears.
        if (OrgMapView.pageOffset == 0) {
            ToastUtil.show(owner.activity, "已经是第一页了", Toast.LENGTH_SHORT, Gravity.CENTER);
        } else if (OrgMapView.pageOffset >= 10) {
            // Example: an offset of 30 becomes 20. Offsets from 1 to 9, or negative ones, match
            // neither branch.
            OrgMapView.pageOffset = OrgMapView.pageOffset - 10;
            owner.loadOrgs(10, OrgMapView.pageOffset, true, OrgMapView.rootCategoryId, OrgMapView.subCategoryId, OrgMapView.businessCircleId, OrgMapView.regionId, OrgMapView.sortField, OrgMapView.sortOrder);
        }
    }
}
