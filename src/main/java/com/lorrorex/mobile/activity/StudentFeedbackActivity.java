/*
 * Lists class comments for the current user as an expandable list of timeline groups, with every
 * group opened. onCreate resolves the user id, sets the title text, calls loadData and binds the
 * back and retry listeners. StudentFeedbackLoadHandler receives the reply, and showFeedbacks
 * replaces the adapter with one built from the given list.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.common.vo.org.OClassCommentVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.adapter.ClassCommentExpandableAdapter;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentFeedbackActivity extends Activity {
	private ExpandableListView listView;
	private ClassCommentExpandableAdapter adapter;
	private Context context;
	private LinearLayout backupLayout;
	private TextView timeText;
	ProgressBar progressBar;
	TextView noDataView;
	TextView retryView;
	private LorrorexApplication app;
	private long userId = 0;
	/**
	 * Fixed bounds for the date range sent with every request; nothing in this activity changes
	 * them.
	 */
	private String startDate = "2015-01-01";
	private String endDate = "2055-12-31";

	List<TimelineModel<OClassCommentVO>> feedbacks = new ArrayList<TimelineModel<OClassCommentVO>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = (LorrorexApplication) getApplication();

		if (app.getLoginInfo() == null) {
			userId = LorrorexUtils.getUserId(this);
		} else {
			userId = app.getLoginInfo().getUserId();
		}

		setContentView(R.layout.student_contact_activity);

		backupLayout = (LinearLayout) findViewById(R.id.ll_backup);

		context = this;
		listView = (ExpandableListView) findViewById(R.id.expandlist);

		timeText = (TextView) findViewById(R.id.time_text);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		noDataView = (TextView) findViewById(R.id.no_data_view);

		retryView = (TextView) findViewById(R.id.retry);

		timeText.setText("学员反馈");

		loadData();

		backupLayout.setOnClickListener(new StudentFeedbackBackListener(this));

		retryView.setOnClickListener(new StudentFeedbackRetryListener(this));

	}

	final void showFeedbacks(List<TimelineModel<OClassCommentVO>> feedbacks) {
		adapter = new ClassCommentExpandableAdapter(context, feedbacks);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null);
		listView.setSelection(0);

		// The count is read once, before any group is opened, while only group rows are listed, so
		// the loop opens each group position in turn.
		int count = listView.getCount();

		for (int i = 0; i < count; i++) {
			listView.expandGroup(i);
		}
	}

	final void loadData() {
		// Substitutes the user id and both date bounds into the path and query before handing the
		// URL to HttpHelper.
		String url = "http://www.edu-portal.example/org/classcomment/usergroupbyclass/{userId}.do?start={startdate}&end={enddate}"
				.replace("{userId}", userId + "")
				.replace("{startdate}", startDate)
				.replace("{enddate}", endDate);

		HttpHelper.request(url, new StudentFeedbackLoadHandler(this));
	}
}
