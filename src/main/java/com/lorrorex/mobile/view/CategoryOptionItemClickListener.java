/*
 * Applies a picked area option: closes the area popup, shows the option's name on the area tab,
 * maps its type to tagId or subTagId, and reloads the list with all current filters.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.AreaList;

/**
 * 分类选项操作
 */
class CategoryOptionItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryListItemClickListener outer;
	private final AreaList category;
	CategoryOptionItemClickListener(CategoryListItemClickListener o, AreaList list) {
		this.outer = o;
		this.category = list;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		if (outer.outer.areaPopup.isShowing()) {
			outer.outer.areaPopup.dismiss();
			outer.outer.areaPopup = null;
		}
		
		outer.outer.tabArea.setText(category.get(position).getName());
				
		int catId = category.get(position).getId();
		int type = category.get(position).getType();
		// Type 3 filters by tag and type 4 by sub-tag; type 2 and any other value clear both. For
		// example, an option with type 4 and id 17 gives tagId 0 and subTagId 17.
		if (type == 2) {
			outer.outer.tagId = 0;
			outer.outer.subTagId = 0;
		} else if(type == 3) {
			outer.outer.tagId = catId;
			outer.outer.subTagId = 0;
		} else if(type == 4) {
			outer.outer.tagId = 0;
			outer.outer.subTagId = catId;
		} else {
			outer.outer.tagId = 0;
			outer.outer.subTagId = 0;
		}
		
		outer.outer.reloadWithFilter(outer.outer.rootCategoryId, outer.outer.subCategoryId, outer.outer.tagId, outer.outer.subTagId, outer.outer.sortField, outer.outer.sortOrder);
	}

}
