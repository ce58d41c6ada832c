/*
 * Handles a tap on a course list row by handing the course at the tapped position to the
 * controller's activity and then calling its showCourseList.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.vo.ec.CourseVO;

// 声明item点击执行动作
class CourseItemClickListener3 implements AdapterView.OnItemClickListener
{
	/**
	 * The layout whose activity and courseList the tap reads.
	 */
	final SearchCourseLayout controller;
	CourseItemClickListener3(SearchCourseLayout controller)
	{
		this.controller = controller;
	}
    /**
     * 功能：课程item事件
     */
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// The position indexes courseList, the same list the handler gives to the adapter, so both
		// must stay in the same order.
		controller.activity.setCourse((CourseVO)controller.courseList.get(paramInt));
		controller.activity.showCourseList();
	}
}
