/*
 * Course search screen with a SearchCourseLayout as content, open without login. It overrides the
 * course accessors to keep the CourseVO in this activity's own field, so a value set here is read
 * back from here.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.mobile.view.SearchCourseLayout;

public class SearchCourseActivity extends BaseContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createContentView() {
		return new SearchCourseLayout(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}

	private CourseVO course;

	@Override
	public CourseVO getCourse() {
		return course;
	}

	@Override
	public void setCourse(CourseVO course) {
		this.course = course;
	}
}
