/*
 * Profile tab screen: BaseContentActivity hosts a MineView as its content, and the screen does not
 * require login.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.mobile.view.MineView;

public class MineActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected View createContentView() {
		MineView mineView = new MineView(this);
		return mineView;
	}
	
	@Override
	protected boolean isLoginRequired() {
		return false;
	}

}
