/*
 * Login screen built on BaseContentActivity: a LoginView is its content, it does not require
 * login, and the back key sends the user to the main tabs.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.view.LoginView;

public class LoginActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected View createContentView() {
		
		LoginView loginView = new LoginView(this);
		return loginView;
	}
	
	@Override
	protected boolean isLoginRequired() {
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Course type 3 is the tab index MainTabActivity opens when it is next created, which
			// is its MineActivity tab; for back, super is skipped and false is returned.
			Intent intent = new Intent("go_main_tabview");
			((LorrorexApplication) this.getApplication()).setCourseType(3);
			sendBroadcast(intent);
			ret = false;
		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		
		return ret;
	} 

}
