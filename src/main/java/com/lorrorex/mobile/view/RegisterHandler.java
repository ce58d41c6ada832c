/*
 * Main-thread dispatcher for RegisterView's registration flow. It acts on the MSG_* codes: it
 * starts the registration task, and on success saves the login info and leaves for the main tab.
 * It also reports network errors, and on a mobile-check result either moves on to sending the
 * verification code or tells the user the number is taken.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrorex.common.vo.baac.AccoUserVO;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

class RegisterHandler extends Handler {
	final RegisterView view;

	RegisterHandler(RegisterView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case RegisterView.MSG_REGISTER_SUCCESS:
			// The account and password come from the accountInfo that was sent, not from the
			// server reply, so they match what the user entered.
			view.loginInfo.setAccount(view.accountInfo.getAccount());
			view.loginInfo.setPassword(view.accountInfo.getPassword());
			// the id comes with the server's user (RegisterTask's result)
			if (msg.obj != null) {
				view.loginInfo.setUserId(((AccoUserVO) msg.obj).getId());
			}
			LorrorexUtils.saveLoginInfo(view.activity, view.loginInfo);
			ToastUtil.show(view.activity, "注册成功!", Toast.LENGTH_LONG, Gravity.CENTER);
			view.goToMainTab();
			break;
		case RegisterView.MSG_START_REGISTER:
			// The task is queued on the activity and reports back to this same handler via
			// RegisterView.handler.
			view.activity.addTask(new RegisterTask(this));
			break;
		case RegisterView.MSG_NETWORK_ERROR:
			ToastUtil.show(view.activity, "网络有问题，请检查网络设置!", Toast.LENGTH_LONG, Gravity.CENTER);
			break;
		case RegisterView.MSG_CHECK_RESULT:
			String result = (String) msg.obj;
			// Only the exact string "true" counts as the number being free; any other reply,
			// including null, shows the already-registered toast.
			if ("true".equals(result)) {
				view.checkMobileValid();
			} else {
				ToastUtil.show(view.activity, "该手机号已注册过，请直接登录!", Toast.LENGTH_LONG, Gravity.CENTER);
			}
			break;
		}
	}

}
