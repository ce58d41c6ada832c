/*
 * Moves the map search forward by one page of 10. A result of exactly 10 means more may follow, so
 * pageOffset grows by 10 and loadCourses runs with the current filters. A result under 10 shows a
 * last-page toast.
 */
package com.lorrorex.mobile.map;

import android.view.View;

import com.lorrorex.mobile.util.ToastUtil;

class NextPageClickListener2 implements View.OnClickListener {
    final MapSearchView owner;

    NextPageClickListener2(MapSearchView owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (owner.searchResults.size() < 10) {
            ToastUtil.show(owner.activity, "已经到最后一页了", 0, 17);
        } else if (owner.searchResults.size() == 10) {
            owner.pageOffset += 10;
            owner.loadCourses(10, owner.pageOffset, true, owner.categoryId, owner.areaId, owner.sortGroup, owner.priceType, owner.sortField, owner.sortOrder);
        }
    }
}
