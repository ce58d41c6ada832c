/*
 * Handles a tap in the second-level region list: it closes and drops the region popup, shows the
 * chosen area's name, sets filterY or filterZ from the area's type and id, and reruns applyFilter
 * with the current category filters and sort.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.AreaList;

// 区域二级列表点击
class CourseRegionChildClickListener implements AdapterView.OnItemClickListener
{
    final CourseRegionRootClickListener parentListener;
    /**
     * This is the same AreaList the child adapter shows, so paramInt indexes it directly.
     */
    private final AreaList area;

    CourseRegionChildClickListener(CourseRegionRootClickListener parentListener, AreaList area)
    {
        this.parentListener = parentListener;
        this.area = area;
    }

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// 隐藏区域弹出层
		if (this.parentListener.controller.regionPopup.isShowing())
		{
			this.parentListener.controller.regionPopup.dismiss();
			this.parentListener.controller.regionPopup = null;
		}
		this.parentListener.controller.regionText.setText(area.get(paramInt).getName());
		final int filterId = area.get(paramInt).getId().intValue();
		// Type 3 puts the id in filterY and type 4 puts it in filterZ, while type 2 and any other
		// type clear both; e.g. type 4 with id 57 gives filterY 0 and filterZ 57.
		int type = area.get(paramInt).getType();
		if (type == 2)
		{
			this.parentListener.controller.filterY = 0;
			this.parentListener.controller.filterZ = 0;
		}
		else if (type == 3)
		{
			this.parentListener.controller.filterY = filterId;
			this.parentListener.controller.filterZ = 0;
		}
		else if (type == 4)
		{
			this.parentListener.controller.filterY = 0;
			this.parentListener.controller.filterZ = filterId;
		}
		else
		{
			this.parentListener.controller.filterY = 0;
			this.parentListener.controller.filterZ = 0;
		}
		this.parentListener.controller.applyFilter(this.parentListener.controller.filterW, this.parentListener.controller.filterX, this.parentListener.controller.filterY, this.parentListener.controller.filterZ, this.parentListener.controller.sortField, this.parentListener.controller.sortOrder);
	}
}
