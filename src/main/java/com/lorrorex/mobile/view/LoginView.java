/*
 * Login screen built from R.layout.login. The constructor looks up the fields and buttons and
 * binds click listeners; doLogin validates input and fills loginInfo before queuing a LoginTask,
 * and LoginTask calls goMainTab on success. goMainTab and logout both broadcast "go_main_tabview"
 * with course type 3, and logout first clears the stored login info. Focus listeners are attached
 * only through bindFocusListeners.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

/**
 * 登录页面
 */
public class LoginView extends LinearLayout {

	/**
	 * TAG
	 */
	public static final String TAG = LoginView.class.getSimpleName();

	/**
	 * 登陆类型
	 */
	public static final int LOGIN_TYPE = 1;

	/**
	 * Host activity; the listeners and LoginTask reach it to switch pages, show toasts and show or
	 * hide the loading indicator.
	 */
	BaseContentActivity activity;

	// 下面的数据缓存
	LorrorexApplication app;

	/**
	 * Package-visible so the focus listeners can change their backgrounds and doLogin can read the
	 * typed text.
	 */
	EditText accountEdit, passwordEdit;

	// 用户vo
	private AccoUserVO accountVO = new AccoUserVO();

	// 登录
	private Button loginButton;

	private LinearLayout returnLayout;

	// 立即注册
	private LinearLayout quickRegBtn;

	// 忘记密码
	private Button findPwdButton;

	// user login info model
	LoginInfo loginInfo = new LoginInfo();

	/**
	 * constructor
	 * 
	 * @param context
	 *            上下文对象
	 */
	public LoginView(BaseContentActivity context) {
		super(context);
		this.activity = context;
		app = ((LorrorexApplication) activity.getApplication());
		// Inflating with this view as root must come before the findViewById calls below, which
		// search the inflated children.
		View.inflate(activity, R.layout.login, this);

		quickRegBtn = (LinearLayout) findViewById(R.id.quick_reg_btn);
		accountEdit = (EditText) findViewById(R.id.et_username);
		passwordEdit = (EditText) findViewById(R.id.et_userpwd);
		returnLayout = (LinearLayout) findViewById(R.id.ib_return);
		loginButton = (Button) findViewById(R.id.btn_login);
		findPwdButton = (Button) findViewById(R.id.find_pwd_btn);

		// 绑定点击事件
		bindClickListeners();
	}

	/**
	 * process go to main tab view
	 */
	protected void goMainTab() {
		// 跳转到tab
		Intent intent = new Intent("go_main_tabview");
		LorrorexApplication app = (LorrorexApplication) activity.getApplication();
		app.setCourseType(3);

		activity.sendBroadcast(intent);
	}

	/**
	 * 绑定输入框焦点事件
	 * 
	 */
	public void bindFocusListeners() {
		accountEdit.setOnFocusChangeListener(new AccountFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
	}

	/**
	 * 绑定点击事件
	 * 
	 */
	public void bindClickListeners() {
		// 登录
		loginButton.setOnClickListener(new LoginButtonClickListener(this));

		// 跳转
		returnLayout.setOnClickListener(new ReturnClickListener(this));

		// 立即注册
		quickRegBtn.setOnClickListener(new QuickRegClickListener(this));

		// 忘记密码
		findPwdButton.setOnClickListener(new FindPasswordClickListener(this));

	}

	/**
	 * do login by account info
	 */
	public void doLogin() {
		String account = accountEdit.getText().toString();
		String pwd = passwordEdit.getText().toString();

		// 账户非空判断
		if (account == null || "".equals(account)) {
			// An empty field only shows a toast and starts no task; the account is checked first,
			// so when both are empty only the account prompt appears.
			ToastUtil.showToast(activity, "请输入用户名、Email或手机号", Toast.LENGTH_LONG,
					Gravity.CENTER);
		}
		// 密码非空判断
		else if (pwd == null || "".equals(pwd)) {
			ToastUtil.showToast(activity, "请输入密码", Toast.LENGTH_LONG, Gravity.CENTER);

		} else {

			loginInfo.setAccount(account);
			loginInfo.setPassword(pwd);
			// Logon type 2 and user type LOGIN_TYPE (1) are sent with every login from this view.
			loginInfo.setLogontype(2);
			loginInfo.setUserType(LoginView.LOGIN_TYPE);

			String baiduInfo = AppUtils.getBaiduPushInfo(activity);
			// The push info string is split on hyphens and its third part, if present, becomes the
			// channel id: for "a-b-c" it is "c", while "a-b" leaves the channel id unset.
			String[] baiduInfoSplit = baiduInfo.split("-");
			if (baiduInfoSplit.length > 2) {
				String channelId = baiduInfoSplit[2];
				loginInfo.setChannelId(channelId);
			}

			// LoginTask reads loginInfo, so every field must be filled in before the task is
			// handed over.
			activity.addTask(new LoginTask(this));
		}
	}

	/**
	 * logout
	 */
	public void logout() {
		LorrorexUtils.clearLoginInfo(activity);

		// 跳转到主页
		Intent intent = new Intent("go_main_tabview");
		LorrorexApplication app = (LorrorexApplication) activity.getApplication();
		app.setCourseType(3);
		activity.sendBroadcast(intent);
	}

}
