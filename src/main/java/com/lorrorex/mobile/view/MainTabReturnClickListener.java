/*
 * Same return action: resets the application's keyword and course type, empties orgList so a later
 * search starts from an empty list, then broadcasts go_main_tabview.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

/**
 * 返回操作
 */
class MainTabReturnClickListener implements View.OnClickListener {
	final SearchOrgView outer;
	MainTabReturnClickListener(SearchOrgView o) {
		this.outer =o;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent("go_main_tabview");
		//清空编辑关键字
		((LorrorexApplication)outer.activity.getApplication()).setKeyword("");
		//清空课程类型参数
		((LorrorexApplication)outer.activity.getApplication()).setCourseType(0);
		//清空机构列表
		outer.orgList.clear();
        outer.activity.sendBroadcast(intent);
	}
}
