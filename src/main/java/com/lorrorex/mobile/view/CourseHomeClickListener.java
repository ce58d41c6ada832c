/*
 * Returns to the main tab screen: it blanks the stored search keyword, selects tab index 0,
 * empties the controller's course list and sends the go_main_tabview broadcast.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

// 返回首页
class CourseHomeClickListener implements View.OnClickListener
{
	final SearchCourseLayout controller;

    CourseHomeClickListener(SearchCourseLayout controller)
    {
        this.controller = controller;
    }
    @Override
    public void onClick(View paramView)
    {
    	Intent localIntent = new Intent("go_main_tabview");
		((LorrorexApplication)controller.activity.getApplication()).setKeyword("");
		((LorrorexApplication)controller.activity.getApplication()).setTabIndex(0);
		controller.courseList.clear();
		controller.activity.sendBroadcast(localIntent);
    }
}
