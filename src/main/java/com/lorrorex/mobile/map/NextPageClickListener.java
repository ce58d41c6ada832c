/*
 * Advances the shop list by one page of 10 records, using currentPage as a record offset that is
 * shared statically with the view.
 */
package com.lorrorex.mobile.map;

import android.view.View;

import com.lorrorex.mobile.util.ToastUtil;

class NextPageClickListener implements View.OnClickListener {

    final MapSearchView2 owner;

    NextPageClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A page with fewer than 10 shops is treated as the last one. For example, offset 20 with
        // 10 shops moves on to 30, while 7 shops shows the toast.
        if (owner.shops.size() < 10) {
            ToastUtil.show(owner.activity, "已经到最后一页了", 0, 17);
        } else if (owner.shops.size() == 10) {
            MapSearchView2.currentPage += 10;
            owner.requestShops(10, MapSearchView2.currentPage, true, MapSearchView2.categoryId,
                    MapSearchView2.subCategoryId, MapSearchView2.regionId, MapSearchView2.subRegionId,
                    MapSearchView2.sortField, MapSearchView2.sortOrder);
        }
    }
}
