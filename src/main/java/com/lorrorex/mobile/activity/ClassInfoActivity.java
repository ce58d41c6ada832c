/*
 * Shows one scheduled class with its times, classmates and comments. onCreate reads the schedule
 * from the "SCHEDULE_VO" extra and records whether its end has passed. initViews formats the date,
 * times, duration and weekday, then starts two JSON requests keyed by the schedule id.
 * bindListeners wires the back button, the three operator rows and the comment row. parseStudents
 * fills the shared students list from a response, and a comment returned under request code 20 is
 * appended to the comments list and redisplayed.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.org.OClassCommentVO;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.common.vo.org.OStudentVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.adapter.ClassCommentAdapter;
import com.lorrorex.mobile.adapter.ClassmateAdapter;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.ToastUtil;
import com.lorrorex.mobile.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassInfoActivity extends Activity {

	private final static String[] WEEKDAY_NAMES = { "周日", "周一", "周二", "周三", "周四", "周五",
		"周六" };

	private TextView startDateView;
	private TextView startWeekdayView;
	private TextView duringTimeView;
	private TextView endTimeView;
	private TextView extraView;
	private TextView courseNameView;
	private TextView classTitleView;
	private TextView classTimeView;
	private TextView startTimeView;
	private TextView classDetailView;
	private ScrollView scrollView;

	private LinearLayout notifyLayout;
	private LinearLayout sendCommentLayout;
	private LinearLayout recordLayout;
	private LinearLayout jobLayout;
	private Button backButton;
	MyGridView classmateGrid;
	ClassmateAdapter classmateAdapter;
	ListView commentList;
	TextView commentCountView;
	ProgressBar commentProgress;
	TextView commentNoDataView;
	ProgressBar studentProgress;
	TextView studentNoDataView;
	OCourseScheduleVO schedule;

	/**
	 * dateFormat renders 7 March as 03-07, and timeFormat renders 2:05 pm as 14:05.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
	private long defaultTeacherId = 13582L;
	long classId = 1L;
	private long scheduleId = 55L;
	/**
	 * Computed once in onCreate, so it stays false if the class ends while the screen is open.
	 */
	boolean ended = false;
	
	ArrayList<OStudentVO> students = new ArrayList<OStudentVO>();
	ArrayList<OClassCommentVO> comments = new ArrayList<OClassCommentVO>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.class_info_view);
		this.schedule= (OCourseScheduleVO) getIntent().getSerializableExtra("SCHEDULE_VO");
		classId = schedule.getClassid();
		this.scheduleId = schedule.getId();
		Date currTime = new Date();
		// The comparison is strict, so at exactly the end time the class does not yet count as
		// ended.
		if(currTime.after(schedule.getEnd())) {
			ended = true;
		}
		this.initViews();
		this.bindListeners();
	}

	private void initViews() {
		this.scrollView = (ScrollView) findViewById(R.id.scroll_view);
		scrollView.smoothScrollTo(0, 0);
		this.backButton = (Button) findViewById(R.id.back_to);
		this.sendCommentLayout = (LinearLayout) findViewById(R.id.ll_send_comment);
		this.notifyLayout= (LinearLayout) findViewById(R.id.ll_notify);
		this.recordLayout= (LinearLayout) findViewById(R.id.ll_record);
		this.jobLayout= (LinearLayout) findViewById(R.id.ll_job);
		this.classmateGrid= (MyGridView) findViewById(R.id.list_classmate);
		this.courseNameView = (TextView) findViewById(R.id.course_name);
		this.startDateView = (TextView) findViewById(R.id.start_date_view);
		this.startWeekdayView = (TextView) findViewById(R.id.start_weekday_view);
		this.startTimeView = (TextView) findViewById(R.id.start_time_view);
		this.duringTimeView = (TextView) findViewById(R.id.during_time_view);
		this.endTimeView = (TextView) findViewById(R.id.end_time_view);
		
		this.classTimeView= (TextView) findViewById(R.id.classId_time);
		this.startTimeView = (TextView) findViewById(R.id.start_time_view);
		
		this.commentList = (ListView) findViewById(R.id.list_comments);
		this.commentCountView = (TextView) findViewById(R.id.comment_count);
		this.commentProgress = (ProgressBar) findViewById(R.id.progressBar);
		this.commentNoDataView = (TextView) findViewById(R.id.no_data_view);
		this.studentProgress = (ProgressBar) findViewById(R.id.progressBar_2);
		this.studentNoDataView = (TextView) findViewById(R.id.no_data_view_2);

		this.courseNameView.setText(schedule.getTitle());
		this.classTimeView.setText("第" + schedule.getTimes() + "次课");
		this.startDateView.setText(dateFormat.format(schedule.getStart()));
		this.startTimeView.setText(timeFormat.format(schedule.getStart()));
		this.endTimeView.setText(timeFormat.format(schedule.getEnd()));
		// The difference is treated as milliseconds, divided by 60,000 and truncated. A 09:00 to
		// 10:30 class shows 90分钟, and 89.5 minutes would show 89.
		this.duringTimeView.setText(AppUtils.millisBetween(schedule.getStart(),
			schedule.getEnd())
			/ (60 * 1000L) + "分钟");
		// getDayOfWeek is expected to return 1 to 7, so 1 picks index 0 (the first label) and 7
		// picks the last.
		this.startWeekdayView.setText(WEEKDAY_NAMES[AppUtils.getDayOfWeek(schedule.getStart()) - 1]);
		
		// Students are requested before comments, each with its own handler bound to this
		// activity.
		loadStudents();
		loadComments();
	}

	private void loadComments() {
		String url = "http://www.school-portal.example/org/classcomment/{scheduleId}.do";
		// The placeholder is replaced by the schedule id, so id 55 makes the last path segment
		// 55.do.
		url = url.replace("{scheduleId}", scheduleId + "");
		
		HttpHelper.requestJson(url, new ClassInfoCommentsHandler(this));	
	}

	private void loadStudents() {
		String url = "http://www.school-portal.example/org/student/{scheduleId}.do";
		url = url.replace("{scheduleId}", scheduleId + "");
		
		HttpHelper.requestJson(url, new ClassInfoDetailHandler(this));	
	}
	
	/**
	 * Adds students only when the response's code field equals the expected value; any other code
	 * leaves the list as it was. Each element of the data array is re-parsed with fastjson from
	 * its string form into an OStudentVO. A JSONException is printed and ends the loop, and
	 * students already added are kept.
	 */
	protected void parseStudents(JSONObject jsonObject) {
		JSONArray arrs;
		try {
			if ("000000".equalsIgnoreCase(jsonObject
				.getString("code"))) {
				if (jsonObject.getJSONArray("data") != null) {
					arrs = jsonObject.getJSONArray("data");
				} else {
					arrs = new JSONArray();
				}
				
				for (int i = 0; i < arrs.length(); i++) {
					OStudentVO student = 
						JSON.parseObject(arrs.getString(i), OStudentVO.class);
					// Inserting at index i appends in response order when the list starts empty.
					// When it already holds entries, the new ones go in front of them.
					students.add(i, student);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		this.backButton.setOnClickListener(new ClassInfoFinishListener(this));
		this.notifyLayout.setOnClickListener(new ClassInfoOperatorListenerType0(this));
		this.recordLayout.setOnClickListener(new ClassInfoOperatorListenerType1(this));
		this.jobLayout.setOnClickListener(new ClassInfoOperatorListenerType2(this));
		this.sendCommentLayout.setOnClickListener(new ClassInfoCommentOpenListener(this));
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		// request code used when opening the comment screen
		case 20:
			if(resultCode == RESULT_OK) {
				if(data != null) {
					// A returned comment replaces the no-data message with the list and is
					// appended at the end. The list then gets a new adapter over the whole
					// comments list.
					this.commentNoDataView.setVisibility(View.GONE);
					this.commentList.setVisibility(View.VISIBLE);
					OClassCommentVO cc1 = (OClassCommentVO) data.getSerializableExtra("RESULT_DATA");
					this.comments.add(comments.size(), cc1);
					ClassCommentAdapter classCommentAdapter = new ClassCommentAdapter(this, comments);
					commentList.setAdapter(classCommentAdapter);
				}
			} else {
				// Any other result code, including the comment screen closing without setting a
				// result, shows the cancel toast.
				ToastUtil.showToast(this, "取消发表评论", Toast.LENGTH_SHORT, Gravity.CENTER);
			}
			break;
		default:
			break;
		}	
	}
	
}
