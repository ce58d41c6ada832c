/*
 * Applies a chosen sort option. It closes the order popup, shows the option's name, stores its
 * field as the sort field, and reruns the search from the first page.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

class OrderItemListener implements OnItemClickListener {
    final SearchResultView searchView;

    OrderItemListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (searchView.orderPopup.isShowing())
		{
			searchView.orderPopup .dismiss();
			searchView.orderPopup = null;
		}

		searchView.orderText.setText(((HashMap) searchView.orderItems.get(position)).get("name").toString());
		String field = ((HashMap) searchView.orderItems.get(position)).get("field").toString();

		searchView.sortField = field;
		// Only the field changes; sortOrder and every filter id are passed as already stored.
		searchView.applyFilter(searchView.categoryId, searchView.categoryChildId, searchView.regionId, searchView.regionChildId,
				searchView.sortField, searchView.sortOrder);
    }
}
