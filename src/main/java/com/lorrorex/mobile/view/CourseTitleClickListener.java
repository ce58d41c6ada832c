/*
 * Sends the user back to the main tab screen when the title is clicked, using the same steps as
 * CourseHomeClickListener: a blank keyword, tab index 0, an empty course list, then the
 * go_main_tabview broadcast.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class CourseTitleClickListener implements View.OnClickListener
{
	final SearchCourseLayout controller;
    /**
     * 功能：标题，返回首页
     * 参数：无
     * 返回：无
     */
    CourseTitleClickListener(SearchCourseLayout controller)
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
