/*
 * Fetches the current user's teacher contacts over HTTP and shows them as a fully expanded
 * two-level list, with a back button. onCreate resolves the user id, binds the views and then
 * starts the request, handing this activity to the response handler. showContacts turns a list of
 * TimelineModel groups into a fresh adapter.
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
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.adapter.StudentContactAdapter;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherContactActivity extends Activity {

	/** 当前页面用户 */
	private long userId = 0;

	/** 上一页 按钮 */
	private LinearLayout backupLayout;
	/** 应用对象 */
	private LorrorexApplication application;
	private Context context;
	/** 展开的ListView */
	private ExpandableListView expandableList;
	/** 联系人适配器 */
	private StudentContactAdapter adapter;
	/**没有数据的提示 */
	TextView noDataView;
	/**下载中的提示 */
	ProgressBar progressBar;

	List<TimelineModel> timelines = new ArrayList<TimelineModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = (LorrorexApplication) this.getApplication();
		// Logged-in info wins; the user id stored by LorrorexUtils is only a fallback, and the field
		// stays 0 if neither path assigns it.
		if(application.getLoginInfo() != null)
			userId = application.getLoginInfo().getUserId();
		else
			userId = LorrorexUtils.getUserId(this);
		setContentView(R.layout.student_contact_activity);

		backupLayout = (LinearLayout) findViewById(R.id.ll_backup);

		context = this;

		expandableList = (ExpandableListView) this.findViewById(R.id.expandlist);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataView = (TextView) findViewById(R.id.no_data_view);

		// Runs only after userId is resolved and the views are bound, because the request URL
		// embeds userId.
		loadTeachers();

		backupLayout.setOnClickListener(new TeacherContactCloseListener(this));
	}

	final void showContacts(List<TimelineModel> data) {
		// A new adapter is built on every call and replaces the previous one; the old one is not
		// updated.
		adapter = new StudentContactAdapter(context, data);
		expandableList.setAdapter(adapter);
		expandableList.setGroupIndicator(null);
		expandableList.setSelection(0);
		// No group is expanded yet, so the item count equals the group count. It is read once, so
		// expanding groups inside the loop does not move the bound.
		int count = expandableList.getCount();
		for (int i = 0; i < count; i++) {
			expandableList.expandGroup(i);
		}
	}

	private void loadTeachers() {
		// userId is inserted as a decimal string, so an unresolved id gives 0 in the path.
		String url = "http://www.school-app.example/org/teacher/find/user/{userId}.do".replace("{userId}", userId + "");
		HttpHelper.request(url, new TeacherContactLoadHandler(this));
	}

}
