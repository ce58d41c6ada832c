/*
 * Applies a sort choice from the order popup: closes it, reads name and field from the clicked
 * orderItems map, and reloads with the new sortField.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * 参数排序
 */
class MapItemClickListener implements AdapterView.OnItemClickListener {

	final SearchOrgView outer;
	MapItemClickListener(SearchOrgView o) {
		this.outer = o;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {



		if (outer.orderPopup.isShowing()) {
			outer.orderPopup.dismiss();
			outer.orderPopup = null;
		}
		
		// Each orderItems entry must be a map holding name and field keys; sortOrder itself is
		// left unchanged.
		outer.tabOrder.setText(((HashMap) outer.orderItems.get(position)).get("name").toString());
		outer.sortField = ((HashMap) outer.orderItems.get(position)).get("field").toString();
		outer.reloadWithFilter(outer.rootCategoryId, outer.subCategoryId, outer.tagId, outer.subTagId, outer.sortField, outer.sortOrder);
	}

}
