/*
 * Handles a tap on a top-level category in the category popup. It takes the Category at that
 * position in categoryTree and shows its items in the child list. It then wires a
 * ChildCategoryItemClickListener2 holding the same items, so a child position indexes the list
 * being displayed.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class RootCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final SearchTechMapView owner;

	RootCategoryItemClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> adapterview,
			View view, int position, long l) {
		Category category = (Category) owner.categoryTree.get(position);
		ArrayList<CategoryItem> items = category.getItems();
		SubCategoryAdapter subAdapter = new SubCategoryAdapter(owner.activity,
				items);
		owner.childCategoryList.setAdapter(subAdapter);
		// 0 is View.VISIBLE; the child container is revealed only once a root row is chosen.
		owner.childCategoryContainer.setVisibility(0);

		AdapterView.OnItemClickListener subItemClickListener = new ChildCategoryItemClickListener2(
				this, items);
		owner.childCategoryList.setOnItemClickListener(subItemClickListener);
	}
}
