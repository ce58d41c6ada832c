/*
 * Builds the find-page menu from the find_layout layout and attaches one click listener to each of
 * its five rows. Four of the listeners read this view's loggedIn flag and activity, then either
 * broadcast go_login_view or open their own screen. The search row always broadcasts
 * go_searchview.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.util.LorrorexUtils;

/**
 * 发现页操作集合
 * 
 *
 */
public class FindMenuView extends LinearLayout {
	BaseContentActivity activity;
	/**
	 * Defaults to true but is overwritten in the constructor; the row listeners read it on each
	 * click.
	 */
	boolean loggedIn = true;
	private RelativeLayout recordLayout;
	private RelativeLayout contactLayout;
	private RelativeLayout searchLayout;
	private RelativeLayout notificationsLayout;
	private RelativeLayout courseListLayout;

	public FindMenuView(BaseContentActivity activity) {
		super(activity);
		this.activity = activity;
		// Login state is read once at construction, so a later login or logout is not reflected
		// until a new view is built.
		this.loggedIn = LorrorexUtils.isLoggedIn(this.activity);
		View.inflate(this.activity, R.layout.find_layout, this);
		// Order matters: the layout must be inflated before findViews, and findViews must run
		// before bindClicks, or the row fields are still null when listeners are set.
		findViews();
		bindClicks();
	}

	private void findViews() {
		courseListLayout = (RelativeLayout) findViewById(R.id.ll_course_list);
		recordLayout = (RelativeLayout) findViewById(R.id.ll_record);
		contactLayout = (RelativeLayout) findViewById(R.id.ll_student_contact);
		searchLayout = (RelativeLayout) findViewById(R.id.ll_search);
		notificationsLayout = (RelativeLayout) findViewById(R.id.ll_notifications);
	}

	private void bindClicks() {
		courseListLayout.setOnClickListener(new LorrorexCalendarClickListener(this));
		recordLayout.setOnClickListener(new TimeLineRecordClickListener(this));
		contactLayout
				.setOnClickListener(new TeacherContactClickListener2(this));
		notificationsLayout
				.setOnClickListener(new StudentNotificationsClickListener(this));
		searchLayout.setOnClickListener(new SearchClickListener(this));
	}

}
