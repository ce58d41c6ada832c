/*
 * Handles a tap on a sort option: closes and drops the order popup if it is showing, puts the
 * chosen row's "name" in the order label, stores its "field" as the shared static sort field, and
 * reapplies the filters with the static category, region and sort values.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

/***
 * 选择排序方式
 */
class MapItemClickListener implements AdapterView.OnItemClickListener {
	final MapSearchView2 mapSearchView;

	MapItemClickListener(MapSearchView2 mapSearchView) {
		super();
		this.mapSearchView = mapSearchView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mapSearchView.orderPopup.isShowing()) {
			mapSearchView.orderPopup.dismiss();
			mapSearchView.orderPopup = null;
		}
		mapSearchView.orderTextView.setText(mapSearchView.orderItems.get(position).get(
				"name").toString());
		// 更改排序字段
		MapSearchView2.sortField = mapSearchView.orderItems.get(position)
				.get("field").toString();
		mapSearchView.applyFilters(MapSearchView2.categoryId,
				MapSearchView2.subCategoryId, MapSearchView2.regionId,
				MapSearchView2.subRegionId, MapSearchView2.sortField,
				MapSearchView2.sortOrder);
	}
}
