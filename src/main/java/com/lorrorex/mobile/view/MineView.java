/*
 * Account page. The constructor inflates R.layout.mine_layout, reads the login state once, looks
 * up every row, shows either the logged-in or the logged-out layout, and binds one click listener
 * per row. When logged in, the user details come from the application's cached LoginInfo or, if
 * none is cached, from a LoadUserInfoTask that calls refreshUserInfo later. The listeners read
 * isLoggedIn and activity from this view.
 */
package com.lorrorex.mobile.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.widget.HeaderView;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.LorrorexUtils;

/**
 * 我的页面
 */
public class MineView extends LinearLayout {

	// 界面主要活动
	BaseContentActivity activity;

	// 下面的数据缓存
	LorrorexApplication app;

	private LinearLayout unLoginLayout;

	private RelativeLayout loggedInLayout;

	private LinearLayout meituanTickerLayout;

	private LinearLayout favoriteLayout;

	private RelativeLayout orderLayout;

	private RelativeLayout activityLayout;

	private RelativeLayout paymentLayout;

	private RelativeLayout updateLayout;

	private RelativeLayout settingLayout;

	private RelativeLayout downloadMeLayout;

	private LinearLayout aboutMeLayout;

	private LinearLayout downloadAppLayout;

	private RelativeLayout logoutLayout;

	private Button loginIconButton;

	private android.widget.ImageView avatarView;

	private android.widget.TextView loginNameView;

	private android.widget.TextView loginIdView;

	// 判断是否登录
	boolean isLoggedIn = true;

	int sourceType;

	// 公共头
	HeaderView header;

	// user info
	LoginInfo loginInfo;

	/**
	 * constructor
	 * 
	 * @param context
	 *            上下文对象
	 */
	public MineView(BaseContentActivity context) {
		super(context);
		this.activity = context;
		// The application object also holds the LoginInfo cache shared with LoginTask and
		// LoadUserInfoTask.
		app = ((LorrorexApplication) activity.getApplication());

		/** 设置内容视图 */
		View.inflate(activity, R.layout.mine_layout, this);

		// is logged in ?
		isLoggedIn = LorrorexUtils.isLoggedIn(activity);

		// Every lookup must follow the inflate above, and each listener bound later needs its view
		// to be found here.
		unLoginLayout = (LinearLayout) findViewById(R.id.un_login);

		loggedInLayout = (RelativeLayout) findViewById(R.id.logged_in);

		meituanTickerLayout = (LinearLayout) findViewById(R.id.ll_mine_meituan_ticker);

		favoriteLayout = (LinearLayout) findViewById(R.id.ll_mine_favorite);

		orderLayout = (RelativeLayout) findViewById(R.id.ll_order);

		activityLayout = (RelativeLayout) findViewById(R.id.ll_activity);

		paymentLayout = (RelativeLayout) findViewById(R.id.ll_payment);

		updateLayout = (RelativeLayout) findViewById(R.id.ll_update);

		settingLayout = (RelativeLayout) findViewById(R.id.ll_setting);

		downloadMeLayout = (RelativeLayout) findViewById(R.id.ll_downloadme);

		aboutMeLayout = (LinearLayout) findViewById(R.id.ll_about_me);

		downloadAppLayout = (LinearLayout) findViewById(R.id.ll_downloadlexueapp);

		logoutLayout = (RelativeLayout) findViewById(R.id.ll_logout);

		loginIconButton = (Button) findViewById(R.id.ib_login_icon);

		avatarView = (ImageView) findViewById(R.id.avatar);
		loginNameView = (TextView) findViewById(R.id.login_name);
		loginIdView = (TextView) findViewById(R.id.login_id);

		// The logged-in branch hides the login prompt and shows the user panel; the logout row
		// keeps the visibility the layout gives it.
		if (isLoggedIn) {
			unLoginLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);

			// A cached LoginInfo is shown at once; otherwise loginInfo stays null until the task
			// finishes, so refreshUserInfo must not run before then.
			if (app.getLoginInfo() != null) {
				loginInfo = app.getLoginInfo();
				refreshUserInfo();
			} else {
				// load user info from local
				activity.addTask(new LoadUserInfoTask(this));
			}
		} else {
			// The logged-out branch hides the user panel and the logout row; the login prompt
			// keeps its layout visibility.
			loggedInLayout.setVisibility(View.GONE);

			logoutLayout.setVisibility(View.GONE);
		}

		// 绑定点击事件
		bindClickListeners();
	}

	/**
	 * 绑定点击事件
	 * 
	 */
	public void bindClickListeners() {
		// 跳转
		meituanTickerLayout.setOnClickListener(new MyMoneyClickListener(this));
		// 跳转
		favoriteLayout.setOnClickListener(new FavoriteClickListener(this));
		// 跳转
		orderLayout.setOnClickListener(new OrderClickListener(this));
		// 跳转
		activityLayout.setOnClickListener(new RegisterClickListener(this));

		// Listeners are bound in both login states; MyMoneyClickListener and FavoriteClickListener
		// check isLoggedIn themselves.
		paymentLayout.setOnClickListener(new RenewClickListener(this));

		updateLayout.setOnClickListener(new UpdateCheckClickListener(this));
		// 跳转
		settingLayout.setOnClickListener(new SettingsClickListener(this));

		// 跳转
		loginIconButton.setOnClickListener(new LoginClickListener(this));

		// 退出登录
		logoutLayout.setOnClickListener(new LogoutClickListener(this));

		// download me
		downloadMeLayout.setOnClickListener(new DownloadMeClickListener(this));

		// download app
		downloadAppLayout.setOnClickListener(new DownloadAppClickListener(this));

		// about me
		aboutMeLayout.setOnClickListener(new AboutMeClickListener(this));
	}

	/**
	 * refresh user info
	 */
	public void refreshUserInfo() {
		// 默认头像
		Bitmap defaultExchange = BitmapFactory.decodeResource(activity
				.getResources(), R.drawable.ic_sex_male);

		// 解码头像并处理成圆角图片
		Bitmap map = AppUtils.decodeBase64Image(loginInfo.getUserHeader(),
				defaultExchange);
		// The default icon is passed to decodeBase64Image as the fallback, and the resulting
		// bitmap gets corners of radius 50 before it is displayed.
		Bitmap bitmap = AppUtils.toRoundedCorners(map, 50);
		// 将圆图形设置上去
		avatarView.setImageBitmap(bitmap);

		// Requires loginInfo to be non-null; the id label is built by string concatenation, so a
		// null user id prints as "null".
		loginNameView.setText(loginInfo.getUserName());
		loginIdView.setText("知新号: " + loginInfo.getUserId());
	}

}
