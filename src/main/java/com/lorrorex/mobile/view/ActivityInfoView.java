/*
 * Builds the detail screen for one item. The constructor inflates the layout and takes the item
 * from the activity, or from the application's current list state when the activity returns null.
 * It then fills in the title, price, address, age range and four dates, and loads the item's HTML
 * content into the embedded web view. One inner click listener, created after the item is set,
 * dispatches by view id to back navigation, a map screen, an organization request, a dial intent
 * or a toast.
 */
package com.lorrorex.mobile.view;

import android.app.Dialog;
import android.content.Intent;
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

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.parser.PlinItem;
import com.lorrorex.mobile.map.ActivityInfoMapActivity;
import com.lorrorex.mobile.ui.UEditerTaskNetworkView;
import com.loopj.android.http.AsyncHttpClient;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 活动详细信息展示界面
 *
 */
public class ActivityInfoView extends LinearLayout {
	
	/**
	 * Passed with the map screen launch so the hosting activity can recognize that screen's
	 * result.
	 */
	private static final int REQUEST_CODE_MAP = 1;
	BaseContentActivity activity;
	Handler handler;
	/**
	 * Read here and by the click listener, both when the listener is created and on each click.
	 */
	public PlinItem activityData;
	//链接上方的标题
	private TextView titleView;
	//返回按钮
	private Button backButton;
	//搜索图标：地图
	private Button searchButton;
	//详情主体原价
	private TextView oldPriceView;
	//详情主体价格
	private TextView priceView;
	//详情主体地址
	private TextView addressView;
	//活动开始时间
	private TextView actBeginView;
	//活动结束时间
	private TextView actEndView;
	//报名开始时间
	private TextView enlistBeginView;
	//报名结束时间
	private TextView enlistEndView;
	//适合年龄
	private TextView ageView;
	//活动超时
	private ImageView overTimeView;
	//机构
	private TextView orgIconView;
	//收藏
	private TextView collectIconView;
	//拨打电话图标
	private TextView telView;
	//立即购买图标
	private TextView buyIconView;
	//活动详情网页
	private UEditerTaskNetworkView webView;
	private View rootView;  
	private Dialog loadingDialog;  
	boolean hasLoaded;

	public ActivityInfoView(BaseContentActivity activity) {
		super(activity);
		this.activity = activity;
		// Passing this as the root attaches the inflated children to this LinearLayout, which is
		// why the findViewById calls below find them.
		rootView = View.inflate(activity, R.layout.activity_info_view, this);
		
		handler = new RefreshHandler(this);
		// The activity's item takes precedence and the application state is only the fallback; if
		// both are null, the first use below throws.
		activityData=activity.getProgressInfo();
		if(activityData==null)
			activityData=((LorrorexApplication)activity.getApplication()).getCurrentListState();
		//链接上方的标题
		titleView = (TextView) rootView.findViewById(R.id.title);
		//返回按钮
		backButton = (Button) rootView.findViewById(R.id.back_to_search_activity);
		//搜索图标
		searchButton = (Button) rootView.findViewById(R.id.search_btn);
		//活动详情主体
		priceView=(TextView)rootView.findViewById(R.id.priceId);
		//原价
		oldPriceView=(TextView)rootView.findViewById(R.id.item_old_price);
		//活动地址
		addressView=(TextView)rootView.findViewById(R.id.addressId);
		//活动开始时间
		actBeginView=(TextView)rootView.findViewById(R.id.act_begin_time);
		//活动结束时间
		actEndView=(TextView)rootView.findViewById(R.id.act_end_time);
		//报名开始时间
		enlistBeginView=(TextView)rootView.findViewById(R.id.enlist_begin_time);
		//报名结束时间
		enlistEndView=(TextView)rootView.findViewById(R.id.enlist_end_time);
		//适应年龄
		ageView=(TextView)rootView.findViewById(R.id.age_id);
		//机构图标
		orgIconView=(TextView)rootView.findViewById(R.id.org_icon);
		//收藏图标
		collectIconView=(TextView)rootView.findViewById(R.id.collect_icon);
		//立即购买图标
		buyIconView=(TextView)rootView.findViewById(R.id.buy_icon);
		//拨打电话图标
		telView=(TextView)rootView.findViewById(R.id.call_tel);
		//活动关闭标记
		overTimeView=(ImageView)rootView.findViewById(R.id.overTime);
		//活动详情网页
		webView = (UEditerTaskNetworkView) findViewById(R.id.act_webview);
		// JavaScript is enabled for the loaded content, and file access is turned off before
		// anything is loaded.
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);  
		settings.setBuiltInZoomControls(true);  
		// The avatar field is what supplies the page content.
		webView.loadContent(activityData.getAvatar());
		Date nowDate = new Date();
		Date curDate = new Date(activityData.getStartId());
		if(curDate.before(nowDate)){
			overTimeView.setVisibility(View.VISIBLE);
		}else{
			overTimeView.setVisibility(View.GONE);
		}
		//屏蔽“已超时按钮”
		overTimeView.setVisibility(View.GONE);
		//填充数据
		titleView.setText(activityData.getTitle());
		//原价
		oldPriceView.setText("");
		//现价
		priceView.setText("￥"+activityData.getScore().toString());
		//活动地址
		if("".equals(activityData.getWebsite())){
			addressView.setText("未提供");
		}else{
			addressView.setText(activityData.getWebsite());
		}
		//年龄
		if(activityData.getViewCount()!=null && activityData.getShareCount()!=null){
			ageView.setText("  "+activityData.getShareCount()+"~"+activityData.getViewCount()+"岁");
		}else{
			ageView.setText("  不限");
		}
		// Every date field is read as epoch milliseconds and formatted in the default time zone,
		// so a value of 0 shows 1970-01-01 in zones at or east of UTC.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		//活动开始时间
		actBeginView.setText("  "+sdf.format(new Date(activityData.getStartId())));
		//活动结束时间
		actEndView.setText("  "+sdf.format(new Date(activityData.getEndId())));
		//报名开始时间
		enlistBeginView.setText("  "+sdf.format(new Date(activityData.getTotalCount())));
		//报名结束时间
		enlistEndView.setText("  "+sdf.format(new Date(activityData.getLimitCount())));
		//点击事件
		OnClickListener listener = new ActivityInfoClickListener();
		
		orgIconView.setOnClickListener(listener);
		collectIconView.setOnClickListener(listener);
		telView.setOnClickListener(listener);
		buyIconView.setOnClickListener(listener);
		backButton.setOnClickListener(listener);
		searchButton.setOnClickListener(listener);  
				
	}

	//点击事件
	protected class ActivityInfoClickListener implements OnClickListener{
		String telNumber;
		final ActivityInfoView owner = ActivityInfoView.this;
		
		protected ActivityInfoClickListener() {
			// The org logo value is preferred whenever it is non-null; otherwise the org intro
			// value is used as the number.
			telNumber= activityData.getOrgLogo() == null ? activityData.getOrgIntro() : activityData.getOrgLogo();
		}
		
		@Override
		public void onClick(View v) {
			// Ids without a case fall to default and do nothing.
			switch (v.getId()) {
			  //点击左上角返回按钮,返回上一层
			case R.id.back_to_search_activity:
				activity.onBackPressed();
		        break;
			//查看地址
			case R.id.search_btn:
				Intent intent = new Intent(activity, ActivityInfoMapActivity.class);
                Bundle bundle = new Bundle();
                // The whole item goes to the map screen as a Serializable extra under the key
                // "VO", and that screen must read it under the same key.
                bundle.putSerializable("VO",activityData);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, REQUEST_CODE_MAP);
				break;
				
			 //点击机构图标,跳到机构详情
			case R.id.org_icon:
				// The item's user id fills the {orgId} placeholder; a null id throws before any
				// request is made.
				String url ="http://www.edu-portal.example/ec/org/info/{orgId}.q".replace("{orgId}", activityData.getUserId().toString());
				AsyncHttpClient client = new AsyncHttpClient();  
				// The request runs asynchronously, and its response goes to
				// OrgDataResponseHandler, which receives this listener rather than the view.
				client.get(url, new OrgDataResponseHandler(this)); 				
				break;
			//点击收藏图标
			case R.id.collect_icon:
				com.lorrorex.mobile.util.ToastUtil.showToast(activity, "收藏功能正在筹备中，敬请期待...", Toast.LENGTH_SHORT,Gravity.CENTER);
				break;
			//点击打电话按钮
			case R.id.call_tel:
				// ACTION_DIAL only opens the dialer with the number filled in and places no call.
				// A null number becomes "tel:null".
				Intent callIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + telNumber));
				// The new-task flag lets the dialer start as its own task.
				callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(callIntent);
				break;
			//点击立即购买图标
			case R.id.buy_icon:
				com.lorrorex.mobile.util.ToastUtil.showToast(activity, "请通过示例课堂电脑版购买.", Toast.LENGTH_SHORT,Gravity.CENTER);
				break;
			default:
				break;
			}
		}
	}
}
