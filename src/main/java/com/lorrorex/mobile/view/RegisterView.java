/*
 * Phone registration screen. It validates the mobile, verification code and password, fills
 * accountInfo with a random account name, a nickname and a location, and queues the server work as
 * tasks on the activity. Results come back as messages to RegisterHandler. accountInfo, loginInfo,
 * mobile and verifyUrl are package fields shared with those helpers, so each step must set them
 * before the next task reads them.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.map.MyLocationProvider;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;

/**
 * 手机注册页面视图组件
 * <p>
 * 包括手机号码识别、验证码发送、绑定注册响应等操作
 * 
 */
public class RegisterView extends LinearLayout {
	/**
	 * 注册流程中各消息的类型
	 */
	public static final int MSG_NETWORK_ERROR = 4;
	public static final int MSG_CHECK_RESULT = 3;
	public static final int MSG_START_REGISTER = 2;
	public static final int MSG_REGISTER_SUCCESS = 1;

	/**
	 * Target of RegisterTask's POST of accountInfo.
	 */
	public static final String REGISTER_URL = "http://www.edu-portal.example/rbac/user/register/login.do";
	
	/**
	 * A RegisterHandler, created at the end of the constructor; tasks and response handlers post
	 * their results here.
	 */
	Handler handler;
	
	private LatLng location;
	private LinearLayout backLayout;
	private Button registerButton;
	private EditText verifyCodeInput;
	EditText mobileInput;
	private EditText passwordInput;
	Button verifyButton;

	BaseContentActivity activity;
	/**
	 * Filled by submitRegistration and sent by RegisterTask; the handler later copies account and
	 * password from it into loginInfo.
	 */
	AccoUserVO accountInfo = new AccoUserVO();
	LoginInfo loginInfo = new LoginInfo();
	
	String mobile = "";
	private MyLocationProvider locationProvider;
	/**
	 * Built by submitRegistration from the mobile and the entered code just before RegisterTask2
	 * is queued.
	 */
	String verifyUrl = "";

	/**
	 * Used as the registration coordinates whenever the location provider has no fix.
	 */
	private double defaultLatitude = 39.915;
	private double defaultLongitude = 116.404;
	/**
	 * 构造函数
	 * @param activity 所属页面
	 */
	public RegisterView(BaseContentActivity activity) {
		super(activity);
		this.activity = activity;
		View.inflate(this.activity, R.layout.register, this);
		this.mobileInput = (EditText) findViewById(R.id.et_mobile);
		this.passwordInput = (EditText) findViewById(R.id.et_userpwd);
		this.verifyCodeInput = (EditText) findViewById(R.id.et_verify_code);
		this.backLayout = (LinearLayout) findViewById(R.id.ib_return);
		this.registerButton = (Button) findViewById(R.id.btn_register);
		this.verifyButton = (Button) findViewById(R.id.btn_verify_code);
		this.mobileInput.setFocusable(true);
		this.locationProvider = new MyLocationProvider(activity);
		bindListeners();
		handler = new RegisterHandler(this);
	}

	/**
	 * 转入主页面
	 */
	protected void goToMainTab() {
		// The course type is set on the application before the broadcast, so it is already in
		// place when the main tab reacts.
		Intent intent = new Intent("go_main_tabview");
		((LorrorexApplication) activity.getApplication()).setCourseType(3);
		activity.sendBroadcast(intent);
	}

	/**
	 * 绑定控件监听器
	 */
	public void bindListeners() {
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
		this.verifyButton.setOnClickListener(new SendCodeClickListener(this));
		backLayout.setOnClickListener(new ReturnClickListener2(this));
	}

	/**
	 * 发送已经注册手机验证请求至服务端
	 */
	protected void checkMobileRegistered() {
		// The current mobile field is appended as-is; the reply goes to
		// RegisterCheckResponseHandler.
		String url = "http://www.edu-portal.example/rbac/user/check/not/mobile.do" + "?mobile=" + mobile;
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.get(url, new RegisterCheckResponseHandler(this));
	}

	/**
	 * 手机号码有效性检测并发送验证短信
	 */
	protected void checkMobileValid() {
		mobile = mobileInput.getText().toString();
		// toString never yields null, so the length test does the work: fewer than 11 characters
		// is rejected, and longer input passes.
		if (mobile == null || "".equals(mobile) || mobile.length() < 11) {
			ToastUtil.show(activity, "请输入正确的手机号", Toast.LENGTH_LONG, Gravity.CENTER);
			return;
		}
		// Sending the code is left to FetchRegisterVerifyCodeTask, queued on the activity.
		activity.addTask(new FetchRegisterVerifyCodeTask(this));
	}

	
	/**
	 * 提交页面注册信息至服务端
	 */
	public void submitRegistration() {
		mobile = mobileInput.getText().toString();
		String verifyCode = verifyCodeInput.getText().toString();
		String password = passwordInput.getText().toString();

		// Checks run in screen order, and the first failure shows its toast and stops. The
		// password must be 6 to 25 characters inclusive.
		if (mobile == null || "".equals(mobile)) {
			ToastUtil.show(activity, "请输入手机号", Toast.LENGTH_LONG, Gravity.CENTER);
			return;
		}
		if (verifyCode == null || "".equals(verifyCode)) {
			ToastUtil.show(activity, "请输入手机验证码", Toast.LENGTH_LONG, Gravity.CENTER);
			return;
		}

		if (password == null || "".equals(password) || password.length() < 6) {
			ToastUtil.show(activity, "请输入至少6位新密码", Toast.LENGTH_LONG, Gravity.CENTER);
			return;
		}
		if (password.length() > 25) {
			ToastUtil.show(activity, "密码不能超过25位", Toast.LENGTH_LONG, Gravity.CENTER);
			return;
		}
		accountInfo.setMobilephone(mobile);
		accountInfo.setPassword(password);
		accountInfo.setDetailedaddress("");
		// "a" plus 8 random digits gives a 9-character account name.
		accountInfo.setAccount("a" + LorrorexUtils.generateRandomNumeric(8));
		// 昵称取手机号后4位，号码不足4位时取整个号码
		accountInfo.setNickname("a" + mobile.substring(Math.max(0, mobile.length() - 4), mobile.length()));
		// A null location falls back to the default coordinates, so the map fields are always set.
		location = locationProvider.getLocation();
		if (location != null) {
			accountInfo.setMaplatitude(location.latitude);
			accountInfo.setMaplongitude(location.longitude);
		} else {
			accountInfo.setMaplatitude(defaultLatitude);
			accountInfo.setMaplongitude(defaultLongitude);
		}

		verifyUrl = "http://www.edu-portal.example/plin/mverifycode/validate/" + mobile + ".do" + "?verifyCode=" + verifyCode;
		activity.addTask(new RegisterTask2(this));
	}

	/**
	 * 转入主页面
	 */
	public void dismissKeyboardAndGoMain() {
		// Stored login info is cleared before leaving, so the main tab starts logged out.
		LorrorexUtils.clearLoginInfo(activity);
		Intent intent = new Intent("go_main_tabview");
		((LorrorexApplication) activity.getApplication()).setCourseType(3);
		activity.sendBroadcast(intent);
	}
}
