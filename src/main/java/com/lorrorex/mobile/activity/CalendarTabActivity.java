/*
 * Hosts a CalendarTabView as its content through the base activity's createContentView hook, and
 * reports that opening it needs no login.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.mobile.view.CalendarTabView;

/**
 * 自定义标签栏活动
 *
 */
public class CalendarTabActivity extends BaseContentActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected View createContentView() {
		return new CalendarTabView(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}
	
}
