/*
 * Moves to the next page of orgs, ten at a time, using the size of the last result to decide
 * whether another page exists.
 */
package com.lorrorex.mobile.map;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

class NextPageClickListener3 implements View.OnClickListener {
    final OrgMapView owner;

    NextPageClickListener3(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // pageResult is set by OrgListResultCallback, and a page shorter than 10 is taken as the
        // last one. A size above 10 matches neither branch.
        if (owner.pageResult.size() < 10) {
            ToastUtil.show(owner.activity, "已经到最后一页了", Toast.LENGTH_SHORT, Gravity.CENTER);
        } else if (owner.pageResult.size() == 10) {
            // Example: an offset of 20 with a full page of 10 becomes 30 before loading.
            OrgMapView.pageOffset = OrgMapView.pageOffset + 10;
            owner.loadOrgs(10, OrgMapView.pageOffset, true, OrgMapView.rootCategoryId, OrgMapView.subCategoryId, OrgMapView.businessCircleId, OrgMapView.regionId, OrgMapView.sortField, OrgMapView.sortOrder);
        }
    }
}
