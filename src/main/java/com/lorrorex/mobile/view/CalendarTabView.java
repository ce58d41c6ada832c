/*
 * Builds a tab screen of eight tappable rows. The constructor inflates calendar_tab_layout into
 * this LinearLayout, looks up each row by id and attaches its own click listener, and every
 * listener receives this view. findViews must run after inflation and before bindClicks: the
 * lookups only succeed once the layout is attached, and each bind uses the field that findViews
 * filled.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.util.LorrorexUtils;

public class CalendarTabView extends LinearLayout {

	/**
	 * Overwritten in the constructor with the result of LorrorexUtils.isLoggedIn.
	 */
	boolean isTeacher = true;

	/**
	 * Kept so listeners built with this view can reach the activity that hosts it.
	 */
	BaseContentActivity hostActivity;

	// 学生联系教师.
	private RelativeLayout studentContactLayout;

	private RelativeLayout classmateContactLayout;

	// 查看留言信息.
	private RelativeLayout notificationsLayout;

	// 课程反馈.
	private RelativeLayout feedbackLayout;

	// 作业布置.
	private RelativeLayout jobsLayout;

	// 课程进度.
	private RelativeLayout progressLayout;

	// 课程列表.
	private RelativeLayout courseListLayout;

	private RelativeLayout recordLayout;

	/**
	 * The login check runs before inflation, so the flag is already set when the listeners are
	 * created.
	 */
	public CalendarTabView(BaseContentActivity activity) {
		super(activity);
		this.hostActivity = activity;
		isTeacher = LorrorexUtils.isLoggedIn(hostActivity);
		// Attaches the layout to this view, so the findViewById calls below search the inflated
		// rows.
		View.inflate(hostActivity, R.layout.calendar_tab_layout, this);

		// 初始化组件
		findViews();

		// 绑定事件
		bindClicks();
	}

	// 初始化所有的布局.
	private void findViews() {
		// 我的课程.
		courseListLayout = (RelativeLayout) findViewById(R.id.ll_course_list);

		recordLayout = (RelativeLayout) findViewById(R.id.ll_record);

		studentContactLayout = (RelativeLayout) findViewById(R.id.ll_student_contact);

		classmateContactLayout = (RelativeLayout) findViewById(R.id.ll_classmate_contact);

		// 作业布置.
		jobsLayout = (RelativeLayout) findViewById(R.id.ll_jobs);

		// 课程进度.
		progressLayout = (RelativeLayout) findViewById(R.id.ll_progress);

		// 课程反馈.
		feedbackLayout = (RelativeLayout) findViewById(R.id.ll_feedback);

		// 查看留言.
		notificationsLayout = (RelativeLayout) findViewById(R.id.ll_notifications);
	}

	// 绑定点击事件.
	private void bindClicks() {
		// 课程列表.
		courseListLayout.setOnClickListener(new CalendarClickListener(this));

		// Each row gets its own listener instance, and this view is the single argument to each
		// one.
		recordLayout.setOnClickListener(new LoginOrTimelineClickListener(this));

		// 联系老师.
		studentContactLayout.setOnClickListener(new TeacherContactClickListener(this));

		// 联系同学.
		classmateContactLayout.setOnClickListener(new ClassmatesContactClickListener(this));

		// 消息通知.
		notificationsLayout.setOnClickListener(new TimeLineNotificationsClickListener(this));

		// 课程反馈
		feedbackLayout.setOnClickListener(new StudentFeedbackClickListener(this));

		// 作业布置
		jobsLayout.setOnClickListener(new TimeLineHomeworkClickListener(this));

		// 课程进度.
		progressLayout.setOnClickListener(new CourseProgressClickListener(this));
	}
}
