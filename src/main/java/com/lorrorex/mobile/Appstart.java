/*
 * Launcher activity that opens MainTabActivity at once and closes itself.
 */
package com.lorrorex.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrorex.mobile.activity.MainTabActivity;

/**
 * 启动界面：打开主界面
 */
public class Appstart extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainTabActivity.class));
		// Finishing here keeps this blank screen off the back stack.
		finish();
	}
}
