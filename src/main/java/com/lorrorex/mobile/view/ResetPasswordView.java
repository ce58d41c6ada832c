/*
 * Password-reset screen that inflates its layout, wires three click listeners and holds the state
 * its helper classes share: mobile, password, verifyUrl, user, loginInfo and messageHandler.
 * Sending a code checks the mobile on the server before requesting the SMS. Submitting validates
 * the input, stores verifyUrl and queues the code check, after which ResetPasswordHandler drives
 * the account lookup and update. Both exits set course type 3 and broadcast go_main_tabview, but
 * only logoutToMain clears saved login info.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;

public class ResetPasswordView extends LinearLayout
{
	/**
	 * Message codes that ResetPasswordHandler switches on, so each value must stay distinct.
	 */
	public static final int MSG_RESET_DONE = 1;
	public static final int MSG_QUERY_LOGON = 2;
	public static final int MSG_CHECK_MOBILE = 3;
	public static final int MSG_NETWORK_ERROR = 4;
	public static final int MSG_USER_LOADED = 5;
	private LinearLayout backLayout;
	private Button registerButton;
	private EditText passwordInput;
	private EditText verifyCodeInput;
	Button verifyCodeButton;
	BaseContentActivity activity;
	/**
	 * Replaced by the server record on MSG_USER_LOADED, then carries the new password into the
	 * update request.
	 */
	AccoUserVO user = new AccoUserVO();
	LoginInfo loginInfo = new LoginInfo();
	EditText mobileInput;
	/**
	 * Filled from the input field on send-code clicks and submits; the tasks and handler read this
	 * copy, not the field.
	 */
	String mobile = "";
	String password = "";
	Handler messageHandler;
	/**
	 * Built by submitPasswordReset and read by ValidateResetCodeTask, so it must be set before
	 * that task is queued.
	 */
	String verifyUrl = "";
	public static final String LOGIN_URL = "http://www.school-portal.example/rbac/user/register/login.do";

	public ResetPasswordView(BaseContentActivity context)
	{
		super(context);
		this.activity = context;
		View.inflate(this.activity, R.layout.reset_password, this);
		this.mobileInput = ((EditText)findViewById(R.id.et_mobile));
		this.passwordInput = ((EditText)findViewById(R.id.et_userpwd));
		this.verifyCodeInput = ((EditText)findViewById(R.id.et_verify_code));
		this.backLayout = ((LinearLayout)findViewById(R.id.ib_return));
		this.registerButton = ((Button)findViewById(R.id.btn_register));
		this.verifyCodeButton = ((Button)findViewById(R.id.btn_verify_code));
		this.mobileInput.setFocusable(true);
		setListeners();
        this.messageHandler = new ResetPasswordHandler(this);
	}

    protected void goMainTab()
    {
      Intent intent = new Intent("go_main_tabview");
      LorrorexApplication app = ((LorrorexApplication)this.activity.getApplication());
      app.setCourseType(3);
      this.activity.sendBroadcast(intent); }

	public void setListeners() {
		this.registerButton.setOnClickListener(new SubmitClickListener(this));
		this.verifyCodeButton.setOnClickListener(new ResetSendCodeClickListener(this));
		this.backLayout.setOnClickListener(new BackClickListener(this));
	}

	protected void checkMobileRegistered() {
		StringBuilder sb = new StringBuilder();
		sb.append("http://www.school-portal.example/rbac/user/check/not/mobile.do?mobile=");
		sb.append(this.mobile);
		String url = sb.toString();
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(url, new ResetCheckResponseHandler(this));
	}

	/**
	 * Re-reads the input after the server check; 11 or more characters queue
	 * FetchResetVerifyCodeTask, and anything shorter shows a toast.
	 */
	protected void requestVerifyCode() {
		this.mobile = this.mobileInput.getText().toString();
		if ((this.mobile != null) && (!"".equals(this.mobile)) && (this.mobile.length() >= 11))
			this.activity.addTask(new FetchResetVerifyCodeTask(this));
		else
			ToastUtil.show(this.activity, "请输入正确的手机号", 1, 17);
	}

	/**
	 * Checks the mobile, then the code, then a password length of 6 to 25. For example, a
	 * 5-character password gets the minimum toast and a 26-character one gets the maximum toast,
	 * and neither sends a request.
	 */
	public void submitPasswordReset()
	{
		this.mobile = this.mobileInput.getText().toString();
		String vcode = this.verifyCodeInput.getText().toString();
		this.password = this.passwordInput.getText().toString();

		if ((this.mobile != null) && (!"".equals(this.mobile)))
		{
			if ((vcode != null) && (!"".equals(vcode)))
			{
				if ((this.password != null) && (!"".equals(this.password)) && (this.password.length() >= 6))
				{
					if (this.password.length() > 25) {
						ToastUtil.show(this.activity, "密码不能超过25位", 1, 17);
						return;
					}

					StringBuilder sb = new StringBuilder();
					sb.append("http://www.school-portal.example/plin/mverifycode/validate/");
					sb.append(this.mobile);
					sb.append(".do?verifyCode=");
					sb.append(vcode);
					this.verifyUrl = sb.toString();

					// ValidateResetCodeTask posts MSG_QUERY_LOGON when the server confirms the
					// code.
					this.activity.addTask(new ValidateResetCodeTask(this));
				}
				else
				{
					ToastUtil.show(this.activity, "请输入至少6位新密码", 1, 17);
				}
			}
			else
			{
				ToastUtil.show(this.activity, "请输入手机验证码", 1, 17);
			}
		}
		else
			ToastUtil.show(this.activity, "请输入手机号", 1, 17);
	}

	public void logoutToMain()
	{
		LorrorexUtils.clearLoginInfo(this.activity);

		Intent intent = new Intent("go_main_tabview");
		LorrorexApplication app = ((LorrorexApplication)this.activity.getApplication());
		app.setCourseType(3);
		this.activity.sendBroadcast(intent);
	}
}
