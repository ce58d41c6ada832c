/*
 * Opens the course category popup when its view is clicked, sizing it from the controller's root
 * view at click time.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class CourseCategoryPopupClickListener implements View.OnClickListener
{
	final SearchCourseLayout controller;

	CourseCategoryPopupClickListener(SearchCourseLayout controller)
	{
		this.controller = controller;
	}
    /**
     * 功能：分类弹出框展开事件
     */
	@Override
	public void onClick(View v)
    {     
    	controller.showCategoryPopup(controller.rootView.getWidth(), controller.rootView.getHeight());
    }
}
