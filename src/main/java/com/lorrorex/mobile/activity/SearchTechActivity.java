/*
 * Teacher search screen whose content is a TeacherListView and which opens without login. The
 * teacher getter and setter override the base ones but only call them, so the TeacherVO lives in
 * BaseContentActivity.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.mobile.view.TeacherListView;

public class SearchTechActivity extends BaseContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createContentView() {
		return new TeacherListView(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}

	@Override
	public TeacherVO getTeacher() {
		return super.getTeacher();
	}

	@Override
	public void setTeacher(TeacherVO teacher) {
		super.setTeacher(teacher);
	}
	
}
