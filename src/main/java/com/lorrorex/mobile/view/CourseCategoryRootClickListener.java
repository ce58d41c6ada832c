/*
 * Responds to a tap on a top-level course category by putting that category's items into the child
 * list, showing the child pane and attaching a CourseCategoryChildClickListener over the same
 * list. This way a child tap indexes exactly the items on screen.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;

import java.util.ArrayList;

/**
 * 功能：添加学段和学科监听器
 */
class CourseCategoryRootClickListener implements AdapterView.OnItemClickListener
{
	final SearchCourseLayout controller;
	
    CourseCategoryRootClickListener(SearchCourseLayout controller)
    {
        this.controller = controller;
    }
    /**
     *  一级类别点击，显示对应的二级类别
     */
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		ArrayList<CategoryItem> localArrayList = ((Category)controller.categories.get(paramInt)).getItems();
		SubCategoryAdapter localSubCategoryAdapter = new SubCategoryAdapter(controller.activity, localArrayList);
		controller.childCategoryList.setAdapter(localSubCategoryAdapter);
		controller.childCategoryLayout.setVisibility(View.VISIBLE);
		// The child listener receives this object rather than the controller, and reaches the
		// controller through its controller field.
		controller.childCategoryList.setOnItemClickListener(new CourseCategoryChildClickListener(this, localArrayList));
	}
}
