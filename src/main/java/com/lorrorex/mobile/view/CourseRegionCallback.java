/*
 * Receives the result of the region and business-district load and posts it to the controller's
 * handler as message 2, which CourseSearchHandler stores as the controller's regions. Errors are
 * only logged, and cancel, start and end do nothing.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.util.Log;

import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.AreaList;

// 区域商圈数据加载回调
class CourseRegionCallback implements Callback<AreaList>
{
	final SearchCourseLayout controller;
	/**
	 * 构造函数
	 * 参数：控制器对象
	 */
	CourseRegionCallback(SearchCourseLayout controller)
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
	}
	/**
	 * 功能：加载出错，记录日志
	 */
	@Override
	public void onError(Throwable paramThrowable)
	{
		Log.e("lorrorex_app", String.valueOf(paramThrowable.getMessage()));
	}
	/**
	 * 功能：加载成功，发送区域数据
	 */
	@Override
	public void onSuccess(AreaList paramAreaList)
	{
		Message localMessage = controller.handler.obtainMessage();
		localMessage.what = 2;
		localMessage.obj = paramAreaList;
		localMessage.sendToTarget();
	}
}
