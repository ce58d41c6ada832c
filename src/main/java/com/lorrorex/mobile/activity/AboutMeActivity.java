/*
 * Shows the about screen: it inflates the layout, looks up the package info for the fixed package
 * name, shows a fixed label plus that version name, and attaches an AboutMeClickListener to the
 * backup row.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.mobile.R;

public class AboutMeActivity extends Activity {
	private LinearLayout backupLayout;
	private TextView versionNameView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_me);
		
		backupLayout = (LinearLayout) this.findViewById(R.id.ll_backup);
		versionNameView = (TextView) this.findViewById(R.id.version_name);
		PackageInfo packageInfo = null;
		try {
			// If the package is not found, the exception is only printed and the version text
			// keeps its layout value.
			packageInfo = getPackageManager().getPackageInfo("com.lorrorex.mobile", 0);
			versionNameView.setText("示例家长版 " + packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		backupLayout.setOnClickListener(new AboutMeClickListener(this));
	}
	
    protected void goBack() {
    	finish();
    }  	
	
}
