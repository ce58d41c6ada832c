/*
 * Shows, for the current user, one row per student with class name, name and schedule counts
 * fetched from the server. onCreate resolves the user id, finds the views, highlights the course
 * tab, calls loadData and then binds the listeners. StudentCourseListResponseHandler receives the
 * reply, and updateList builds a fresh adapter from a student list. switchTab recolours the two
 * tab labels. The expandable list never has children, so only group rows appear.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OStudentVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentCourseProgressActivity extends Activity {
	ExpandableListView listView;
	CourseProgressAdapter adapter;
	Context context;
	private LinearLayout backupLayout;
	private TextView byCourseView;
	private TextView byNameView;
	ProgressBar progressBar;
	TextView noDataView;
	TextView retryView;
	private LorrorexApplication app;
	private long userId = 0;

	String tab = "course";
	List<OStudentVO> students = new ArrayList<OStudentVO>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = (LorrorexApplication) getApplication();

		// The user id comes from the in-memory login info when present and otherwise from
		// LorrorexUtils.getUserId. It must be resolved before loadData, which puts it into the
		// request URL.
		if (app.getLoginInfo() == null) {
			userId = LorrorexUtils.getUserId(this);
		} else {
			userId = app.getLoginInfo().getUserId();
		}

		setContentView(R.layout.teacher_course_progress_activity);

		backupLayout = (LinearLayout) findViewById(R.id.ll_backup);

		context = this;
		listView = (ExpandableListView) findViewById(R.id.expandlist);

		byCourseView = (TextView) findViewById(R.id.by_course);

		byNameView = (TextView) findViewById(R.id.by_name);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		noDataView = (TextView) findViewById(R.id.no_data_view);

		retryView = (TextView) findViewById(R.id.retry);

		byCourseView.setTextColor(context.getResources().getColor(
				R.color.orange_red));

		byNameView.setTextColor(context.getResources().getColor(R.color.black));

		loadData();

		backupLayout.setOnClickListener(new StudentCourseProgressBackListener(
				this));

		retryView.setOnClickListener(new StudentCourseProgressRetryListener(
				this));

		byCourseView
				.setOnClickListener(new StudentCourseProgressCourseTabListener(
						this));

		byNameView.setOnClickListener(new StudentCourseProgressBabyTabListener(
				this));
	}

	private static final int TAB_COURSE = 2;
	private static final int TAB_NAME = 3;

	/**
	 * Both labels are reset to black first, and then the one for index turns orange-red. Any index
	 * other than TAB_COURSE or TAB_NAME leaves both black.
	 */
	protected void switchTab(int index) {
		byCourseView.setTextColor(context.getResources().getColor(
				R.color.black));

		byNameView.setTextColor(context.getResources().getColor(R.color.black));
		switch (index) {
		case TAB_COURSE:
			byCourseView.setTextColor(context.getResources().getColor(
					R.color.orange_red));
			break;

		case TAB_NAME:
			byNameView.setTextColor(context.getResources().getColor(
					R.color.orange_red));
			break;

		default:
			break;
		}
	}

	/**
	 * Each call builds a new adapter, so the previous rows are replaced rather than appended to.
	 * Removing the group indicator hides the expand arrow.
	 */
	void updateList(List<OStudentVO> list) {
		adapter = new CourseProgressAdapter(context, list);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);
	}

	final void loadData() {
		// Only the {userId} placeholder is replaced; for example, user 42 ends the query with
		// userId=42.
		String url = "http://www.edu-portal.example/org/regclassnum/baby.do?userId={userId}";
		url = url.replace("{userId}", userId + "");
		HttpHelper.request(url, new StudentCourseListResponseHandler(this));

	}

	/**
	 * Adapter in which each student is a group with zero children, so the child methods return
	 * fixed values and are not used to build rows.
	 */
	class CourseProgressAdapter extends BaseExpandableListAdapter {

		private List<OStudentVO> students;
		private Context context;

		private LayoutInflater inflater = null;

		public CourseProgressAdapter(Context context, List<OStudentVO> students) {
			this.students = students;
			this.context = context;

			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getGroupCount() {
			return students.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return 0;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return students.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		private class SimpleViewHolder {
			public TextView titleView;
			public TextView subtitleView;
			public TextView countView;
		}

		private class GroupViewHolder {
			TextView className;
			TextView userName;
			TextView planSignCount;
			TextView actSignCount;
			TextView totalPlanCount;
			TextView totalActCount;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// A holder is created on every call, but when a recycled view is passed in, the holder
			// from its tag replaces it. The tag is set again at the end either way, so both new
			// and reused views carry their holder.
			GroupViewHolder holder = new GroupViewHolder();
			OStudentVO student = students.get(groupPosition);

			if (convertView != null) {
				holder = (GroupViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						R.layout.teacher_course_progress_group_item, null);
				holder.className = (TextView) convertView
						.findViewById(R.id.class_name_view);
				holder.userName = (TextView) convertView
						.findViewById(R.id.user_name_view);
				holder.planSignCount = (TextView) convertView
						.findViewById(R.id.plan_sign_count_view);
				holder.actSignCount = (TextView) convertView
						.findViewById(R.id.act_sign_count_view);
				holder.totalPlanCount = (TextView) convertView
						.findViewById(R.id.total_plan_count_view);
				holder.totalActCount = (TextView) convertView
						.findViewById(R.id.total_act_count_view);
			}

			holder.className.setText(student.getClassName());
			holder.userName.setText(student.getName());

			// Example: schedulenum 20, schedulenumEmpty 5 and hadschedulenum 12 put 20 in
			// planSignCount, 15 in actSignCount, 12 in totalPlanCount and 8 in totalActCount. A
			// null schedulenumEmpty throws NullPointerException. Because hadschedulenum is parsed
			// from its text, a null or non-integer value throws NumberFormatException.
			int totalPlanCount = student.getSchedulenum();
			int totalActCount = totalPlanCount
					- student.getSchedulenumEmpty().intValue();
			int hadActCount = Integer.parseInt(student.getHadschedulenum() + "");

			holder.planSignCount.setText(new StringBuilder(String
					.valueOf(totalPlanCount)).toString());
			holder.actSignCount.setText(new StringBuilder(String
					.valueOf(totalActCount)).toString());
			holder.totalPlanCount.setText(new StringBuilder(String
					.valueOf(hadActCount)).toString());
			holder.totalActCount.setText(new StringBuilder(String
					.valueOf(totalPlanCount - hadActCount)).toString());

			// The row's selected state mirrors isExpanded, so any selected styling follows
			// expansion.
			if (isExpanded) {
				convertView.setSelected(true);
			} else {
				convertView.setSelected(false);
			}

			convertView.setTag(holder);

			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

	}

}
