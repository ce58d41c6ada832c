/*
 * Forwards a click on the map button to the activity's showNearbyMap; it holds no state beyond the
 * controller reference.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class CourseNearbyMapClickListener implements View.OnClickListener
{
	final SearchCourseLayout controller;
    /**
     * 功能：地图按钮点击事件
     */
    CourseNearbyMapClickListener(SearchCourseLayout controller)
    {
        this.controller = controller;
    }
    @Override
    public void onClick(View paramView)
    {
    	controller.activity.showNearbyMap();
    }
}
