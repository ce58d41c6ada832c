/*
 * Handles a tap on a second-level course category: it closes and drops the category popup, shows
 * the chosen name, maps the item id onto the controller's filterW and filterX, and reruns
 * applyFilter with the other filters and sort unchanged. It reaches the shared SearchCourseLayout
 * state through the root listener that created it.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

class CourseCategoryChildClickListener implements AdapterView.OnItemClickListener
{
    final CourseCategoryRootClickListener parentListener;
    /**
     * This is the same list the child adapter displays, so paramInt indexes it directly.
     */
    private final ArrayList items;
    CourseCategoryChildClickListener(CourseCategoryRootClickListener parentListener, ArrayList items)
    {
        this.parentListener = parentListener;
        this.items = items;
    }

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// 隐藏二级分类弹出层
		if (this.parentListener.controller.categoryPopup.isShowing())
		{
			this.parentListener.controller.categoryPopup.dismiss();
			this.parentListener.controller.categoryPopup = null;
		}

		this.parentListener.controller.categoryText.setText(((CategoryItem)items.get(paramInt)).getName());
		int i = ((CategoryItem)items.get(paramInt)).getId();
		// Id 1 clears both filters, ids below 1000 go into filterW and ids above 1000 into
		// filterX, with the other field reset to 0; e.g. id 1205 gives filterW 0 and filterX 1205.
		if (i == 1)
		{
			this.parentListener.controller.filterW = 0;
			this.parentListener.controller.filterX = 0;
		}
		else if (i < 1000)
		{
			this.parentListener.controller.filterW = i;
			this.parentListener.controller.filterX = 0;
		}
		else if (i > 1000)
		{
			this.parentListener.controller.filterW = 0;
			this.parentListener.controller.filterX = i;
		}
		this.parentListener.controller.applyFilter(this.parentListener.controller.filterW, this.parentListener.controller.filterX, this.parentListener.controller.filterY, this.parentListener.controller.filterZ, this.parentListener.controller.sortField, this.parentListener.controller.sortOrder);
	}
}
