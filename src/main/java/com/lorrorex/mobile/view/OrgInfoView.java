/*
 * Builds the organisation detail screen. The constructor inflates the layout, picks the OrgVO to
 * show and fills the text fields and the web view from it. It wires one shared click listener to
 * the call, back, map and collect widgets, then fires a request that counts the visit. All the
 * work happens once in the constructor, so a later change to org does not refresh what is shown.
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.map.OrgpInfoMapActivity;
import com.lorrorex.mobile.ui.UEditerTaskNetworkView;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;

/**
 * 机构信息视图组件
 * <p>
 * 介绍机构信息，可在地图上查看机构.
 * 
 */
public class OrgInfoView extends LinearLayout {	
	private Button backButton;
	private Button searchButton;
	private TextView titleText;
	private TextView orgTypeText;
	private TextView classTypeText;
	private TextView contactText;
	private TextView mobileText;
	private TextView contactTelText;
	private TextView addressText;
	private TextView callTelView;
	private TextView collectIcon;
	private BaseContentActivity activity;
	/**
	 * Public so other components can read the organisation being shown; the inner listener also
	 * reads it when it is built and when it opens the map.
	 */
	public OrgVO org;
	boolean underConstruction;
	private View rootView;;
	private UEditerTaskNetworkView webView;
	
	private static final String INDIVIDUAL_LABEL = "个人";
	private static final String ENTERPRISE_LABEL = "企业";
	private static final String OFFICE_LABEL = "工作室";
	
	/**
	 * 构造函数
	 * @param activity 所属页面
	 */
	public OrgInfoView(BaseContentActivity activity) {
		super(activity);
		this.activity = activity;
		this.rootView = View.inflate(this.activity, R.layout.org_info_view, this);
		// The activity's org is preferred; the application-wide current org is only a fallback
		// when the activity holds none. Every later line dereferences org, so one of the two must
		// be set.
		this.org = this.activity.getOrg();
		if (this.org == null) {
			this.org = ((LorrorexApplication) this.activity.getApplication()).getCurrentOrg();
		}
		titleText = (TextView) this.rootView.findViewById(R.id.org_title);
		collectIcon = (TextView) this.rootView.findViewById(R.id.collect_icon);
		contactTelText = (TextView) this.rootView.findViewById(R.id.org_contact_tel);
		callTelView = (TextView) this.rootView.findViewById(R.id.org_call_tel);
		backButton = (Button) this.rootView.findViewById(R.id.back_to_search_org);
		searchButton = (Button) this.rootView.findViewById(R.id.search_btn);
		orgTypeText = (TextView) this.rootView.findViewById(R.id.org_type);
		classTypeText = (TextView) this.rootView.findViewById(R.id.org_class_type);
		contactText = (TextView) this.rootView.findViewById(R.id.org_contact);
		mobileText = (TextView) this.rootView.findViewById(R.id.org_mobile);
		addressText = (TextView) this.rootView.findViewById(R.id.org_address); 
		TableRow row4 = (TableRow) this.rootView.findViewById(R.id.row4);
		// View.inflate with this as the parent returns this, so searching this or rootView covers
		// the same tree.
		webView = (UEditerTaskNetworkView) this.findViewById(R.id.org_webview);
		WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        webSettings.setAllowFileAccess(true);//允许读取文件
        webSettings.setBuiltInZoomControls(true);//对网页进行放大与缩小
		// Content containing a '<' is taken as HTML and loaded directly; anything else, null
		// included, is handed to loadContent.
		if (org.getOthercontent() != null 
				&& org.getOthercontent().contains("<")) {
			webView.loadDataWithBaseURL(null, org.getOthercontent(),
					"text/html", "UTF-8", null);
		} else {
			webView.loadContent(org.getOthercontent());
		}
		
		
		titleText.setText(org.getName());
		// A null type leaves the label empty. 1 maps to individual, 2 to enterprise, and any other
		// value, for example 5, falls through to the studio label.
		String type = "";
		if (this.org.getType() != null) {
			if (1 == this.org.getType()) {
				type = INDIVIDUAL_LABEL;
			} else if (2 == this.org.getType()) {
				type = ENTERPRISE_LABEL;
			} else {
				type = OFFICE_LABEL;
			}
		}
		orgTypeText.setText(type);
		classTypeText.setText(org.getClasstypenamestr());
		contactText.setText(org.getContactperson());
		mobileText.setText(org.getMobile());
		addressText.setText(org.getAddress());
		// Mobile wins whenever it is non-null, even as an empty string; the phone number is used
		// only when mobile is null.
		String contactNumber = org.getMobile() == null ? org.getPhone() : org.getMobile();
		contactTelText.setText("联系人: "+org.getContactperson()+"  "+contactNumber);
		
		// One listener serves all four widgets and chooses the action by view id.
		OrgClickListener listener = new OrgClickListener();
		collectIcon.setOnClickListener(listener);
		callTelView.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
		searchButton.setOnClickListener(listener);
		
		// Fire-and-forget GET keyed by the org id to bump its click count; its handler ignores the
		// result.
		AsyncHttpClient client = new AsyncHttpClient();
		client.get("http://www.edu-portal.example/peot/orgpmain/updateclicknum/"+org.getId()+".do", new OrgInfoResponseHandler(this));
	}
	
	/**
	 * 按钮监听器，处理以下几种请求：
	 * <ul><li>拨打机构联系电话</li>
	 * <li>返回关联的搜索机构结果页面</li>
	 * <li>将机构展示在地图上</li>
	 * <li>收藏机构（尚未开放）</li></ul>
	 */
	protected class OrgClickListener implements OnClickListener {
		/**
		 * This initialiser runs when the listener is created in the constructor, so the dial
		 * number is fixed from org as it was then, using the same mobile-then-phone rule as the
		 * label.
		 */
		String contactNumber = org.getMobile() == null ? org.getPhone() : org.getMobile();
		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.org_call_tel:
				// ACTION_DIAL opens the dialer with the number filled in and leaves placing the
				// call to the user. NEW_TASK lets it start in its own task.
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+contactNumber));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				break;
			case R.id.back_to_search_org:
				// Back is delegated to the activity, so the screen closes however the activity
				// handles back presses.
				activity.onBackPressed();
				break;
			case R.id.search_btn:
				intent = new Intent(activity, OrgpInfoMapActivity.class);
				Bundle bundle = new Bundle();
				// The whole OrgVO travels as a serializable extra under the key "VO", and the map
				// screen is started for result with request code 1.
				bundle.putSerializable("VO", org);
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 1);
				break;
			case R.id.collect_icon:
				ToastUtil.show(activity, "收藏功能正在筹备中，敬请期待...", Toast.LENGTH_SHORT, Gravity.CENTER);
				break;
			}
		}
		
	}
	
	
}
