/*
 * Collects a rating-and-text comment for one scheduled class and submits it. onCreate reads the
 * schedule from the "SCHEDULE_VO" extra and resolves the user id. initViews then fills the header,
 * and bindListeners wires the back, submit and anonymity controls. SubmitCommentTask builds an
 * OClassCommentVO from the three rating bars, the trimmed text and the anonymous flag, then posts
 * it. On a non-null score it returns the comment to the caller under "RESULT_DATA" with RESULT_OK
 * and finishes.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.common.vo.org.OClassCommentVO;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.net.RestClient;
import com.lorrorex.mobile.util.DialogUtil;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 评论发表
 * 
 */
public class ClassCommentActivity extends Activity {

	RatingBar ratingBar1;

	RatingBar ratingBar2; // 服务态度

	RatingBar ratingBar3;

	private TextView courseNameView;

	private TextView classIdView;

	private TextView teacherIdView;

	private ScrollView scrollView;

	private Button backButton;

	EditText commentEdit;

	private TextView submitIconView;

	TextView nonameIconView;

	private LinearLayout noNameLayout;

	private OCourseScheduleVO schedule;

	Context context;

	private LorrorexApplication app;
	
	private OClassCommentVO comment;

	private long teacherId = 13582L;

	/**
	 * Set in onCreate from the login info, or from LorrorexUtils when no login info is held.
	 */
	private long userId = 0L;

	private long courseId = 1L;

	private long classId = 1L;

	private long scheduleId = 55L;
	
	/**
	 * Read when the comment is built in the background step, so its value at that moment is what
	 * gets sent.
	 */
	boolean anonymous = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		app = (LorrorexApplication) getApplication();

		if (app.getLoginInfo() != null) {
			userId = app.getLoginInfo().getUserId();
		} else {
			userId = LorrorexUtils.getUserId(context);
		}

		this.setContentView(R.layout.class_comment_view);
		// The caller must put an OCourseScheduleVO under this key. If it is absent the cast yields
		// null and the next line throws NullPointerException, so the default ids above only stand
		// until here.
		this.schedule = (OCourseScheduleVO) getIntent().getSerializableExtra("SCHEDULE_VO");
		this.classId = schedule.getClassid();
		this.courseId = schedule.getCourseid();
		this.scheduleId = schedule.getId();

		this.initViews();
		this.bindListeners();
	}

	private void initViews() {

		this.scrollView = (ScrollView) findViewById(R.id.scroll_view);
		scrollView.smoothScrollTo(0, 0);

		this.backButton = (Button) findViewById(R.id.back_to);
		this.courseNameView = (TextView) findViewById(R.id.course_name);
		this.classIdView = (TextView) findViewById(R.id.classId_name);

		this.teacherIdView = (TextView) findViewById(R.id.teacher_id);
		this.commentEdit = (EditText) findViewById(R.id.edit_view);
		this.commentEdit.clearFocus();
		this.noNameLayout= (LinearLayout) findViewById(R.id.ll_noname);
		this.nonameIconView= (TextView) findViewById(R.id.noname_icon);
		this.submitIconView = (TextView) findViewById(R.id.submit_icon);

		this.ratingBar1 = (RatingBar) findViewById(R.id.ratingbar_1);
		this.ratingBar2 = (RatingBar) findViewById(R.id.ratingbar_2);
		this.ratingBar3 = (RatingBar) findViewById(R.id.ratingbar_3);

		// A title such as "Math-A1" with times 3 shows "Math" as the course and "A1 第3次课" as the
		// class. With no hyphen both views keep their layout text, and parts after the second are
		// ignored.
		String[] nameSeg = this.schedule.getTitle().split("-");
		if (nameSeg.length > 1) {
			this.courseNameView.setText(nameSeg[0]);
			this.classIdView.setText(nameSeg[1] + " " + "第" + schedule.getTimes() + "次课");
		}

		this.teacherIdView.setText(teacherId + "");
	}

	private void bindListeners() {
		this.backButton.setOnClickListener(new ClassCommentFinishListener(this));
		this.submitIconView.setOnClickListener(new ClassCommentSubmitListener(this));
		this.noNameLayout.setOnClickListener(new ClassCommentAnonymousToggleListener(this));
	}
	
	/**
	 * The comment field is written in doInBackground and read in showResult, so showResult relies
	 * on the background step having built it. onPreExecute opens the loading dialog that
	 * showResult dismisses on both outcomes.
	 */
	class SubmitCommentTask extends AsyncTask<Void, Void, Double>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogUtil.showLoading(context, "提交中...");
		}
		
		@Override
		protected Double doInBackground(Void... params) {
			
			RestClient client = new RestClient();
			ScoreResponseTypeReference typeReference = new ScoreResponseTypeReference(this);
			
			comment = new OClassCommentVO();
			comment.setCourseid(courseId);
			comment.setClassid(classId);
			comment.setScheduleid(scheduleId);
			comment.setRegclassid(schedule.getRegClassId());
			comment.setUserid(userId);
			
			// Float.toString gives the shortest decimal form, so a rating of 3.5 becomes
			// BigDecimal 3.5 rather than a binary expansion of the float.
			BigDecimal msxf = new BigDecimal(Float.toString(ratingBar1.getRating()));
			BigDecimal fwtd = new BigDecimal(Float.toString(ratingBar2.getRating()));
			BigDecimal shpj = new BigDecimal(Float.toString(ratingBar3.getRating()));
			
			comment.setMsxf(msxf);
			comment.setFwtd(fwtd);
			comment.setShpj(shpj);
			
			comment.setComment(commentEdit.getText().toString().trim());
			comment.setCommentTime(new Date());
			comment.setAnonymous(anonymous);
					
			// The response is read through ScoreResponseTypeReference, and a null result is what
			// showResult treats as failure.
			return client.post("http://www.school-portal.example/org/classcomment.do", comment, typeReference);
		}
		

		@Override
		protected void onPostExecute(Double score) {
			showResult(score);
		}

		protected void showResult(Double score) {
			DialogUtil.dismissLoading();
			// On failure only a toast appears and the screen stays open with its input intact.
			if (score == null) {
				ToastUtil.showToast(context, "提交失败!", Toast.LENGTH_SHORT, Gravity.CENTER);
			} else {
				ToastUtil.showToast(context, "提交成功!", Toast.LENGTH_SHORT, Gravity.CENTER);
				// Double.toString keeps the score's short decimal form, so 4.25 stays 4.25. The
				// finished comment then goes back under "RESULT_DATA", the key ClassInfoActivity
				// reads for request code 20.
				comment.setAverageScore(new BigDecimal(Double.toString(score)));
				Intent intent = new Intent();
				Bundle b = new Bundle();
				b.putSerializable("RESULT_DATA", comment);
				intent.putExtras(b);
				setResult(RESULT_OK, intent);
				finish();
			}
		}

	}
	
}
