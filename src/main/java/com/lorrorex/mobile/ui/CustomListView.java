/*
 * List view that still runs ListView's handling for move events but reports them as unhandled,
 * while every other touch action returns whatever ListView's own handling returns.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CustomListView extends ListView {
	
	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomListView(Context context) {
		super(context);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:				//移动事件不消费,交给父View处理
			super.onTouchEvent(ev);
			result = false;
			break;
		default:
			result = super.onTouchEvent(ev);
		}
		return result;
	}
	
}
