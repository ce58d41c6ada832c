/*
 * Handles a tap on a second-level category. It closes the category popup and shows the chosen
 * name. It then maps the item id onto the shared static category and subcategory ids. Finally it
 * reloads teachers through applyFilter, leaving the other static filters unchanged.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class ChildCategoryItemClickListener2 implements AdapterView.OnItemClickListener {
	final RootCategoryItemClickListener owner;
	private final ArrayList list;

	ChildCategoryItemClickListener2(RootCategoryItemClickListener rootcategoryitemclicklistener, ArrayList arraylist) {
		owner = rootcategoryitemclicklistener;
		list = arraylist;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
		if (owner.owner.categoryPopup.isShowing()) {
			owner.owner.categoryPopup.dismiss();
			// Nulling the popup makes the next showCategoryPopup build a new window.
			owner.owner.categoryPopup = null;
		}
		owner.owner.categoryLabel.setText(((CategoryItem) list.get(position)).getName());

		// Id 1 clears both ids, ids below 1000 set only the category, and ids above 1000 set only
		// the subcategory. For example, 1205 gives categoryId 0 and subCategoryId 1205. An id of
		// exactly 1000 matches no branch and keeps the previous values.
		int gradeId = ((CategoryItem) list.get(position)).getId();
		if (gradeId == 1) {
			SearchTechMapView.categoryId = 0;
			SearchTechMapView.subCategoryId = 0;
		} else if (gradeId < 1000) {
			SearchTechMapView.categoryId = gradeId;
			SearchTechMapView.subCategoryId = 0;
		} else if (gradeId > 1000) {
			SearchTechMapView.categoryId = 0;
			SearchTechMapView.subCategoryId = gradeId;
		}

		owner.owner
				.applyFilter(SearchTechMapView.categoryId, SearchTechMapView.subCategoryId,
						SearchTechMapView.rangeType, SearchTechMapView.sortFlag,
						SearchTechMapView.sortField, SearchTechMapView.sortOrder);
	}
}
