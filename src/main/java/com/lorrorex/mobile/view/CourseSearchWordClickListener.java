/*
 * Switches the search screen to keyword search: it stores layout mode 1 in the application and
 * then asks the activity to show the search-by-word view.
 */
package com.lorrorex.mobile.view;

import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class CourseSearchWordClickListener implements View.OnClickListener
{
	final SearchCourseLayout controller;
    /**
     * 功能：搜索关键字点击事件
     * 说明：切换到关键字搜索
     */
    CourseSearchWordClickListener(SearchCourseLayout controller)
    {
        this.controller = controller;
    }
    @Override
    public void onClick(View paramView)
    {
    	((LorrorexApplication)controller.activity.getApplication()).setLayoutMode(1);
    	controller.activity.showSearchByWord();
    }
}
