/*
 * Handles a tap on a top-level course category by showing its subcategories in the popup's second
 * list.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener{
	final MapSearchView host;

	CategoryItemClickListener(MapSearchView host) {
		this.host = host;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
	{
		// 点击级别一的时候
		final ArrayList<CategoryItem> items = host.productTypes.get(position)
				.getItems();
		
		// position matches productTypes because showCategoryPopup builds the root adapter from
		// that list. The child listener gets the same items list, so a child row's position
		// indexes straight into it.
		SubCategoryAdapter adapter = new SubCategoryAdapter(host.activity,
				items);
		
		host.childCategoryList.setAdapter(adapter);
		
		host.childLayout.setVisibility(FrameLayout.VISIBLE);
		host.childCategoryList.setOnItemClickListener(new ChildCategoryItemClickListener(this, items));
	}
	
}
