/*
 * Handles a pick in the course sort popup: it closes and drops the popup, shows the chosen label,
 * stores its field key as sortField and reruns applyFilter with the existing filters.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

// 排序菜单项点击
class CourseOrderItemClickListener  implements AdapterView.OnItemClickListener {
	final SearchCourseLayout controller;
    
    CourseOrderItemClickListener(SearchCourseLayout controller)
    {
        this.controller = controller;
    }

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// 隐藏弹出层
		if (controller.orderPopup.isShowing())
		{
			controller.orderPopup.dismiss();
			controller.orderPopup = null;
		}
		// 设置值
		controller.orderText.setText(((HashMap)controller.orderItems.get(paramInt)).get("name").toString());
		// Each orderItems entry is a map with name and field keys; only the field changes, and
		// sortOrder is kept as it was.
		String field = ((HashMap)controller.orderItems.get(paramInt)).get("field").toString();
		controller.sortField = field;
		controller.applyFilter(controller.filterW, controller.filterX, controller.filterY, controller.filterZ, controller.sortField, controller.sortOrder);
	}
}
