/*
 * Fills a teacher detail screen from a TeacherVO taken from the host activity, or from the
 * application's current teacher when that is null. The constructor binds the views, loads the
 * teacher's content into the embedded web view and writes the name, id, school, years of teaching
 * and a contact line. One ContactClickListener serves the follow, call, back and location views
 * and switches on the clicked view's id.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.map.TeacherInfoMapActivity;
import com.lorrorex.mobile.ui.UEditerTaskNetworkView;
import com.lorrorex.mobile.util.ToastUtil;

public class TeacherInfoView extends LinearLayout {
	boolean loaded = false;
	private BaseContentActivity activity;
	/**
	 * Must be non-null after the fallback in the constructor, which dereferences it without
	 * checks.
	 */
	private TeacherVO teacher;
	private View root;

	private TextView titleView;
	private Button backButton;
	private TextView nameView;
	private TextView idView;
	private TextView schoolView;
	private TextView teachingAgeView;
	private TextView phoneView;
	private TextView concernIcon;
	private TextView contactView;
	private TextView callView;
	private Button locationButton;

	private UEditerTaskNetworkView webView;

	public TeacherInfoView(BaseContentActivity activity) {
		super(activity);
		this.activity = activity;
		root = View.inflate(this.activity, R.layout.teacher_info_view, this);
		teacher = this.activity.getTeacher();
		// The activity's teacher wins, and the application's current teacher is only the fallback.
		if (teacher == null) {
			teacher = ((LorrorexApplication) this.activity.getApplication())
					.getCurrentTeacher();
		}
		titleView = (TextView) root.findViewById(R.id.teacher_title);
		backButton = (Button) root.findViewById(R.id.back_to_search_teacher);
		locationButton = (Button) root.findViewById(R.id.location_btn);
		nameView = (TextView) root.findViewById(R.id.lorrorex_name);
		idView = (TextView) root.findViewById(R.id.lorrorex_id);
		schoolView = (TextView) root.findViewById(R.id.graduate_school);
		teachingAgeView = (TextView) root.findViewById(R.id.teaching_age);
		phoneView = (TextView) root.findViewById(R.id.phone_num);
		concernIcon = (TextView) root.findViewById(R.id.concern_icon);
		contactView = (TextView) root.findViewById(R.id.contact_tel);
		callView = (TextView) root.findViewById(R.id.call_tel);
		webView = (UEditerTaskNetworkView) findViewById(R.id.webview);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);

		webView.loadContent(teacher.getContent());
		titleView.setText(teacher.getName());
		nameView.setText(teacher.getName());
		// Concatenating with an empty string makes a String, so the number is shown as text rather
		// than passed to setText(int) as a resource id.
		idView.setText(teacher.getTechid() + "");
		schoolView.setText(teacher.getGraduate());
		// For example, 5 teaching years shows 5 followed by the year suffix.
		teachingAgeView.setText(teacher.getTechyears() + "年");
		// The phone field shows the mobile number only, while the contact line below falls back to
		// the landline.
		phoneView.setText(teacher.getMobile());
		// Mobile first, landline only when mobile is null: for example, a null mobile with a
		// landline present shows the landline.
		String phone = teacher.getMobile() == null ? teacher.getPhone()
				: teacher.getMobile();
		contactView.setText("联系人: " + teacher.getName() + "  " + phone);
		// One listener instance serves all four clickable views, so its phone value is computed
		// once per screen.
		ContactClickListener contactClickListener = new ContactClickListener();
		concernIcon.setOnClickListener(contactClickListener);
		callView.setOnClickListener(contactClickListener);
		backButton.setOnClickListener(contactClickListener);
		locationButton.setOnClickListener(contactClickListener);
	}

	/**
	 * Captures the teacher's phone when the constructor creates it; ids other than the four
	 * handled fall to the default branch and do nothing.
	 */
	protected class ContactClickListener implements OnClickListener {

		String phone = teacher.getMobile() == null ? teacher.getPhone()
				: teacher.getMobile();

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.call_tel:
				Intent intent = new Intent(android.content.Intent.ACTION_DIAL,
						Uri.parse("tel:" + phone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				break;
			case R.id.back_to_search_teacher:
				activity.onBackPressed();
				break;
			case R.id.location_btn:
				Intent intent2 = new Intent(activity,
						TeacherInfoMapActivity.class);
				Bundle bundle = new Bundle();
				// The teacher is passed to the map screen as a serializable extra under key VO,
				// with request code 1.
				bundle.putSerializable("VO", teacher);
				intent2.putExtras(bundle);
				activity.startActivityForResult(intent2, 1);
				break;
			case R.id.concern_icon:
				// Follow only shows a short centred toast and takes no other action.
				ToastUtil.showToast(activity, "关注功能正在筹备中，敬请期待...", Toast.LENGTH_SHORT,Gravity.CENTER);
				break;
			default:
				break;
			}

		}
	}

}
