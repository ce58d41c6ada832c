/*
 * Applies a tapped second-level category. It closes the open category popup, shows the chosen name
 * in the category label, turns the item's id into the shared category fields, and reruns the
 * search from the first page through applyFilter.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class ChildCategoryItemListener implements OnItemClickListener {
    final RootCategoryItemListener parentListener;
	private final ArrayList childItems;

    ChildCategoryItemListener(RootCategoryItemListener parentListener, ArrayList childItems) {
        this.parentListener =parentListener;
		this.childItems = childItems;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parentListener.searchView.categoryPopup.isShowing())
		{
			parentListener.searchView.categoryPopup.dismiss();
			// Nulling the field makes the next showCategoryPopup build a fresh window.
			parentListener.searchView.categoryPopup = null;
		}
		parentListener.searchView.categoryText.setText(((CategoryItem) childItems.get(position))
				.getName());

		int id2 = ((CategoryItem) childItems.get(position)).getId();
		// Id 1 clears both filters. An id below 1000 sets the top-level id, so 12 gives categoryId
		// 12 and child 0. An id above 1000 sets the child id, so 1205 gives 0 and 1205. Exactly
		// 1000 matches no branch and keeps the previous values.
		if (id2 == 1)
		{
			parentListener.searchView.categoryId = 0;
			parentListener.searchView.categoryChildId = 0;
		} else if (id2 < 1000)
		{
			parentListener.searchView.categoryId = id2;
			parentListener.searchView.categoryChildId = 0;
		} else if (id2 > 1000)
		{
			parentListener.searchView.categoryId =0;
			parentListener.searchView.categoryChildId = id2;
		}

		parentListener.searchView.applyFilter(parentListener.searchView.categoryId, parentListener.searchView.categoryChildId,
				parentListener.searchView.regionId, parentListener.searchView.regionChildId,
				parentListener.searchView.sortField, parentListener.searchView.sortOrder);
    }
}
