/*
 * Applies a subcategory chosen in the category popup. It closes the popup, shows the chosen name
 * on the category label and reloads courses with the new filter.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class ChildCategoryItemClickListener implements AdapterView.OnItemClickListener
{
	private final ArrayList items;

	final CategoryItemClickListener parentListener;
	
	ChildCategoryItemClickListener(CategoryItemClickListener parentListener, ArrayList items)
	{
		this.parentListener = parentListener;
		this.items = items;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId)
	{
		//关闭弹出式菜单
		if (parentListener.host.categoryPopup.isShowing()) {
			parentListener.host.categoryPopup.dismiss();
			parentListener.host.categoryPopup = null;
		}

		parentListener.host.categoryText.setText(((CategoryItem) items.get(position))
				.getName());

		// Ids split by range: 1 clears both filters, below 1000 is a category and above 1000 is an
		// area. For example, 1005 gives categoryId 0 and areaId 1005, while exactly 1000 matches
		// no branch and leaves both fields unchanged.
		int id = ((CategoryItem) items.get(position)).getId();

		//全部
		if (id == 1 ) {
			parentListener.host.categoryId = 0;
			parentListener.host.areaId = 0;
		} else if (id < 1000) {
			parentListener.host.categoryId = id;
			parentListener.host.areaId = 0;
		} else if (id > 1000) {
			parentListener.host.categoryId = 0;
			parentListener.host.areaId = id;
		}
		
		//重新加载课程列表
		parentListener.host.applyFilter(parentListener.host.categoryId, 
				parentListener.host.areaId, 
				parentListener.host.sortGroup, parentListener.host.priceType, parentListener.host.sortField, parentListener.host.sortOrder);
					
	}

}
