/*
 * Responds to a tap on a top-level region by taking the controller's child area list for that
 * position, showing it in the child pane and attaching a CourseRegionChildClickListener over the
 * same list.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.model.AreaList;

// 添加区域监听器
class CourseRegionRootClickListener implements AdapterView.OnItemClickListener
{
	final SearchCourseLayout controller;

    CourseRegionRootClickListener(SearchCourseLayout controller)
    {
        this.controller = controller;
    }
    
    /**
     * 区域二级列表
     */
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// The tapped position is passed straight to getChildren2, so it is read as a position in
		// controller.regions.
		AreaList localAreaList = controller.regions.getChildren2(paramInt);
		CategoryListAdapter localCategoryListAdapter = new CategoryListAdapter(controller.activity, localAreaList);
		controller.childRegionList.setAdapter(localCategoryListAdapter);
		localCategoryListAdapter.notifyDataSetChanged();
		controller.childRegionLayout.setVisibility(View.VISIBLE);
		controller.childRegionList.setOnItemClickListener(new CourseRegionChildClickListener(this, localAreaList));
	}
}
