/*
 * Turns course search task events into handler messages for the controller. Success posts 1 with
 * the list, an error is logged and posts 4, and the end of the task posts 5; cancel and start do
 * nothing.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.CourseList;

/**
 * 功能：课程搜索结果回调，将结果转发给页面消息处理
 */
class CourseSearchCallback implements Callback<CourseList>
{
    final SearchCourseLayout controller;

    CourseSearchCallback(SearchCourseLayout controller)
    {
        this.controller = controller;
    }
    @Override
    public void onCancel()
    {
    }

    @Override
    public void onStart()
    {
    }
    
    @Override
    public void onEnd()
    {
        Message localMessage = controller.handler.obtainMessage();
        localMessage.what = 5;
        localMessage.sendToTarget();
    }

	@Override
	public void onError(Throwable paramThrowable)
	{
		Log.e("lorrorex_app", String.valueOf(paramThrowable.getMessage()));

		Message localMessage = controller.handler.obtainMessage();

		localMessage.what = 4;
		localMessage.sendToTarget();
	}

	@Override
	public void onSuccess(CourseList courseList)
	{
		Message localMessage = controller.handler.obtainMessage();
		localMessage.what = 1;
		localMessage.obj = courseList;

		// pageCourses is set before the message is sent, so it already holds this page by the time
		// the handler processes message 1.
		controller.pageCourses = courseList;

		localMessage.sendToTarget();
	}
}
