/*
 * Steps the shop list back one page of 10 by lowering the static offset currentPage and requesting
 * that page again with the same filters.
 */
package com.lorrorex.mobile.map;

import android.view.View;

import com.lorrorex.mobile.util.ToastUtil;

class PreviousPageClickListener implements View.OnClickListener {

    final MapSearchView2 owner;

    PreviousPageClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Offset 0 is the first page, and offset 30 steps back to 20. Offsets 1 to 9 match neither
        // branch, so nothing happens.
        if (MapSearchView2.currentPage == 0) {
            ToastUtil.show(owner.activity, "已经是第一页了", 0, 17);
        } else if (MapSearchView2.currentPage >= 10) {
            MapSearchView2.currentPage -= 10;
            owner.requestShops(10, MapSearchView2.currentPage, true, MapSearchView2.categoryId,
                    MapSearchView2.subCategoryId, MapSearchView2.regionId, MapSearchView2.subRegionId,
                    MapSearchView2.sortField, MapSearchView2.sortOrder);
        }
    }
}
