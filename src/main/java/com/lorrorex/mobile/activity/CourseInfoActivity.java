/*
 * Shows a course through a CourseInfoView that BaseContentActivity uses as its content, and does
 * not require a login. It holds one CourseVO through setCourse and getCourse, which override
 * base-class members, so code that holds the base type can store and read the current course.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.mobile.view.CourseInfoView;

/**
 *
 * 课程信息页
 * 
 */
public class CourseInfoActivity extends BaseContentActivity {

    /**
     * Null until setCourse is called.
     */
    private CourseVO course;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View createContentView() {
        return new CourseInfoView(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    /**
     * @param course
     *            the course to set
     */
    @Override
    public void setCourse(final CourseVO course) {
        this.course = course;
    }

    /**
     * @return the course
     */
    @Override
    public CourseVO getCourse() {
        return this.course;
    }
}
