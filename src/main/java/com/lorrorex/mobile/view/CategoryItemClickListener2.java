/*
 * Opens the second-level category list when a top-level category is clicked: the clicked
 * Category's items feed a new SubCategoryAdapter, the child panel is made visible, and a
 * SubCategoryItemClickListener bound to that same item list handles the final pick.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

/**
 * 分类选择操作
 */
class CategoryItemClickListener2 implements AdapterView.OnItemClickListener{
	
	final SearchOrgView outer;
	CategoryItemClickListener2(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		ArrayList<CategoryItem> list = ((Category) outer.categories.get(position)).getItems();
		SubCategoryAdapter adapter = new SubCategoryAdapter(outer.activity, list);
		outer.categoryChildList.setAdapter(adapter);
		
		outer.categoryChildLayout.setVisibility(View.VISIBLE);
		
		// The listener gets the same list as the adapter, so clicked positions index the rows
		// shown.
		outer.categoryChildList.setOnItemClickListener(new SubCategoryItemClickListener(this, list));
		
	}

}
