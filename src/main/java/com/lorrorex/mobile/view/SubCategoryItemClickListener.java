/*
 * Applies a picked sub-category: closes the category popup, shows the item's name on the category
 * tab, maps its id to rootCategoryId or subCategoryId, and reloads with all filters.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

/**
 * 子分类选择操作
 */
class SubCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryItemClickListener2 outer;
	private final ArrayList items;
	SubCategoryItemClickListener(CategoryItemClickListener2 o, ArrayList list) {
		this.outer = o;
		this.items = list;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		
		if (outer.outer.categoryPopup.isShowing()) {
			outer.outer.categoryPopup.dismiss();
			outer.outer.categoryPopup = null;
		}
		outer.outer.tabCategory.setText(((CategoryItem)items.get(position)).getName());
				
		int type = ((CategoryItem)items.get(position)).getId();
		// Id 1 clears both; an id below 1000 is a root id (42 gives root 42, sub 0); an id above
		// 1000 is a sub id (1005 gives root 0, sub 1005); exactly 1000 leaves both as they were.
		if (type == 1) {
			outer.outer.rootCategoryId = 0;
			outer.outer.subCategoryId = 0;
		} else if(type < 1000) {
			outer.outer.rootCategoryId = type;
			outer.outer.subCategoryId = 0;
		} else if(type > 1000) {
			outer.outer.rootCategoryId = 0;
			outer.outer.subCategoryId = type;
		}
		
		
		outer.outer.reloadWithFilter(outer.outer.rootCategoryId, outer.outer.subCategoryId, outer.outer.tagId, outer.outer.subTagId, outer.outer.sortField, outer.outer.sortOrder);
	}

}
