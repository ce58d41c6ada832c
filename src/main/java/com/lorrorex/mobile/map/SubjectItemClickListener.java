/*
 * Applies a sort option chosen in the order popup. It closes the popup, shows the option's name in
 * the third filter label, stores the option's field as the shared sortField, and reruns the search
 * with the other filters unchanged.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * 排序item点击监听器
 * @ClassName: SubjectItemClickListener
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {

	final SearchTechMapView outer;

	SubjectItemClickListener(SearchTechMapView outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (outer.orderPopup.isShowing()) {
			outer.orderPopup.dismiss();
			outer.orderPopup = null;
		}

		// Each orderItems entry must be a map holding name and field; if either key is missing,
		// toString throws.
		outer.filterLabel3.setText(((HashMap) outer.orderItems.get(position)).get("name").toString());
		SearchTechMapView.sortField = ((HashMap) outer.orderItems.get(position)).get("field").toString();
		outer.applyFilter(SearchTechMapView.categoryId, SearchTechMapView.subCategoryId, SearchTechMapView.rangeType, SearchTechMapView.sortFlag, SearchTechMapView.sortField, SearchTechMapView.sortOrder);
	}
}
