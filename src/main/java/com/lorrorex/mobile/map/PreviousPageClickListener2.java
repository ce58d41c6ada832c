/*
 * Moves the map search back by one page of 10. At offset 0 it shows a first-page toast; otherwise
 * it lowers pageOffset by 10 and reloads with the current filters. For example, offset 20 becomes
 * 10.
 */
package com.lorrorex.mobile.map;

import android.view.View;

import com.lorrorex.mobile.util.ToastUtil;

class PreviousPageClickListener2 implements View.OnClickListener {
    final MapSearchView owner;

    PreviousPageClickListener2(MapSearchView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (owner.pageOffset == 0) {
            ToastUtil.show(owner.activity, "已经是第一页了", 0, 17);
        } else if (owner.pageOffset >= 10) {
            owner.pageOffset -= 10;
            owner.loadCourses(10, owner.pageOffset, true, owner.categoryId, owner.areaId, owner.sortGroup, owner.priceType, owner.sortField, owner.sortOrder);
        }
    }
}
