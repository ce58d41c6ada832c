/*
 * Opens the course sort popup on click, passing the root view's current width and height so the
 * popup is sized from them.
 */
package com.lorrorex.mobile.view;

import android.view.View;

// 排序筛选点击事件，弹出排序菜单
class CourseOrderPopupClickListener implements View.OnClickListener
{
	final SearchCourseLayout controller;

    CourseOrderPopupClickListener(SearchCourseLayout controller)
    {
        this.controller = controller;
    }

	@Override
	public void onClick(View paramView)
	{
		controller.showOrderPopup(controller.rootView.getWidth(), controller.rootView.getHeight());
	}
}
