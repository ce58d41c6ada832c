/*
 * Fills a course detail screen from a CourseVO and wires its buttons. The constructor inflates the
 * layout and takes the course from the host activity, or from the application's current course
 * when that is null. It then writes the price, old price, address, age range, lesson counts and
 * start date into the views. One CourseContactClickListener serves all six clickable views and
 * dispatches on the clicked view's id. The organisation button starts an HTTP request whose
 * response handler stores the org on the activity and posts message 1 to this view's handler,
 * which shows the comment list.
 */
package com.lorrorex.mobile.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.map.CourseInfoMapActivity;
import com.lorrorex.mobile.ui.UEditerTaskNetworkView;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 课程详情页面
 */
public class CourseInfoView extends LinearLayout {
	/**
	 * Request code passed to startActivityForResult when the course map screen is opened.
	 */
	private static final int REQUEST_MAP = 1;
	/**
	 * Package-private so OrgInfoResponseHandler2 and CourseInfoHandler in this package can reach
	 * the host activity.
	 */
	BaseContentActivity activity;
	boolean loaded = false;
	private Dialog dialog;
	private LorrorexApplication app;
	private View root;
	private TextView titleView;
	private Button backButton;
	private TextView priceView;
	private TextView oldPriceView;
	private TextView addressView;
	private TextView courseCountView;
	private TextView startTimeView;
	private TextView ageView;
	private TextView orgView;
	private TextView collectView;
	private TextView callView;
	private TextView buyView;
	/**
	 * Read once in the constructor and captured by the click listener. It must be non-null and
	 * have a current class, because the constructor dereferences both without checks.
	 */
	public CourseVO course;
	private UEditerTaskNetworkView webView;
	private Button searchButton;
	private ImageView overTimeView;
	/**
	 * Receives message 1 from OrgInfoResponseHandler2 once the org info has been set on the
	 * activity.
	 */
	Handler handler;

	public CourseInfoView(BaseContentActivity activity) {
		super(activity);
		this.activity = activity;
		app = (LorrorexApplication) this.activity.getApplication();
		root = View.inflate(this.activity, R.layout.course_info_view, this);
		// Created before any listener is attached, so an org request started by a click always has
		// a handler to post to.
		handler=new CourseInfoHandler(this);
		course = this.activity.getCourse();
		// The activity's course wins, and the application's current course is only the fallback.
		if (course == null) {
			course = ((LorrorexApplication) this.activity.getApplication())
					.getCurrentCourse();
		}
		this.titleView = (TextView) root.findViewById(R.id.course_title);
		this.backButton = (Button) root.findViewById(R.id.back_to_search_course);
		this.searchButton=(Button) root.findViewById(R.id.search_btn);

		this.priceView = (TextView) root.findViewById(R.id.priceId);
		this.oldPriceView = (TextView) root.findViewById(R.id.item_old_price);
		this.addressView = (TextView) root.findViewById(R.id.addressId);
		this.courseCountView = (TextView) root
				.findViewById(R.id.course_count_id);
		this.startTimeView = (TextView) root.findViewById(R.id.starttime);
		this.ageView = (TextView) root.findViewById(R.id.age_id);
		this.orgView = (TextView) root.findViewById(R.id.org_icon);
		this.collectView = (TextView) root.findViewById(R.id.collect_icon);
		this.callView = (TextView) root.findViewById(R.id.call_tel);
		this.buyView = (TextView) root.findViewById(R.id.buy_icon);
		this.overTimeView=(ImageView) root.findViewById(R.id.overTime);
		this.webView = (UEditerTaskNetworkView) findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);

		webView.loadContent(course.getCoursecontent());
		// The expiry marker always starts hidden, and nothing in this class makes it visible.
		overTimeView.setVisibility(View.GONE);
		titleView.setText(course.getName());
		// The total price is printed with its own toString, while the base price below is forced
		// to two decimals by the #.00 pattern: 120.5 becomes 120.50 and 0.5 becomes .50.
		priceView.setText("￥" + course.getCurrentClass().getTotalprice().toString());
		oldPriceView.setText("￥"
				+ new DecimalFormat("#.00").format(course.getCurrentClass().getBaseprice()));
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Only an exactly empty address shows the placeholder text; a null address falls through
		// to the else branch.
		if ("".equals(course.getAddress())) {
			addressView.setText("未提供");
		} else {
			addressView.setText(course.getAddress());
		}
		// Both bounds are needed for a range: youngest 3 and largest 6 gives 3~6 plus the age
		// suffix. If either bound is null, the unlimited label is shown.
		if (course.getLargeage() != null && course.getYoungestage() != null) {
			ageView.setText(course.getYoungestage() + "~"
					+ course.getLargeage() + "岁");
		} else {
			ageView.setText("不限");
		}
		// Only total hours is checked for null. When it is present, both hours and class count are
		// printed; for example, 20 and 10 give the total-hours text and then the classes text.
		if (course.getCurrentClass().getSumtime() == null) {
			courseCountView.setText("未提供");
		} else {
			courseCountView.setText("总"
					+ course.getCurrentClass().getSumtime() + "课时  "
					+ course.getCurrentClass().getClasscount() + "次课");
		}

		// The begin time is shown as year-month-day with dashes and must not be null.
		startTimeView.setText(new SimpleDateFormat("yyyy-MM-dd").format(course.getCurrentClass().getBegintime()));
		// A single listener instance serves all six views, so its phone value is computed once per
		// screen.
		CourseContactClickListener contactClickListener = new CourseContactClickListener();
		this.orgView.setOnClickListener(contactClickListener);
		this.collectView.setOnClickListener(contactClickListener);
		this.callView.setOnClickListener(contactClickListener);
		this.buyView.setOnClickListener(contactClickListener);
		this.backButton.setOnClickListener(contactClickListener);
		this.searchButton.setOnClickListener(contactClickListener);
	}

	/**
	 * Dispatches clicks by view id; ids not listed below fall to the default branch and do
	 * nothing.
	 */
	protected class CourseContactClickListener implements OnClickListener {

		// enclosing view, used by the response handler
		final CourseInfoView owner = CourseInfoView.this;

		/**
		 * The mobile number is preferred, and the landline is used only when mobile is null. The
		 * value is computed when the listener is created in the constructor.
		 */
		String phone = course.getMoble() == null ? course.getPhone() : course
				.getMoble();

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.org_icon:
				// The placeholder is replaced by the course's org id. The GET runs asynchronously,
				// and OrgInfoResponseHandler2 reports back through this listener's owner.
				String url = "http://www.edu-portal.example/ec/org/info/{orgId}.q";
				url = url.replace("{orgId}", course.getOrgid().toString());
				AsyncHttpClient client = new AsyncHttpClient();
				client.get(url, new OrgInfoResponseHandler2(this));
				break;
			case R.id.call_tel:
				Intent intent = new Intent(android.content.Intent.ACTION_DIAL,
						Uri.parse("tel:" + phone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				break;
			// Both the collect and buy buttons only show a short centred toast and take no other
			// action.
			case R.id.collect_icon:
				ToastUtil.showToast(activity, "收藏功能正在筹备中，敬请期待...", Toast.LENGTH_SHORT,Gravity.CENTER);
				break;
			case R.id.buy_icon:
				ToastUtil.showToast(activity, "请通过智课电脑版购买.", Toast.LENGTH_SHORT,Gravity.CENTER);
				break;
			case R.id.back_to_search_course:
				// Back delegates to the host activity's own back handling.
				activity.onBackPressed();
				break;
			case R.id.search_btn:
				Intent intent2 = new Intent(activity,
						CourseInfoMapActivity.class);
				Bundle bundle = new Bundle();
				// The whole course is passed to the map screen as a serializable extra under key
				// VO, so CourseVO has to stay Serializable.
				bundle.putSerializable("VO", course);
				intent2.putExtras(bundle);
				activity.startActivityForResult(intent2, REQUEST_MAP);
				break;
			default:
				break;
			}

		}
	}
}
