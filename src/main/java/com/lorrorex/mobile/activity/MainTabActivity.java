/*
 * Bottom-tab host that adds four tabs in a fixed order: HomeActivity, CalendarTabActivity,
 * SearchByWordActivity and MineActivity at indices 0–3. Each tab gets an inflated indicator layout
 * and an intent for its activity. On creation it opens the tab whose index is stored as the
 * application's course type, then resets that value to 0.
 */
package com.lorrorex.mobile.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;

public class MainTabActivity extends TabActivity {

	private TabHost tabHost;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintabs);
		initTabHost();
		addTabs();
		// The stored index is used once: LoginActivity sets 3 to open the MineActivity tab, and
		// the reset to 0 makes a later creation open the home tab unless the value is set again.
		int motifyIndex=((LorrorexApplication) this.getApplication()).getCourseType();
		tabHost.setCurrentTab(motifyIndex);
		((LorrorexApplication) this.getApplication()).setCourseType(0);
		
	}

	private void initTabHost(){
		tabHost = getTabHost();
	}
	
	private void addTabs(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View tab;
		
		
		tab = inflater.inflate(R.layout.common_bottombar_tab_home, null);
		// Tags are the activity class names, so each tab tag is unique.
		TabSpec homeSpec = tabHost.newTabSpec(HomeActivity.class.getName()).setIndicator(tab);
		homeSpec.setContent(new Intent(this, HomeActivity.class));
		tabHost.addTab(homeSpec);
		
		tab = inflater.inflate(R.layout.common_bottombar_tab_course, null);
		TabSpec courseSpec = tabHost.newTabSpec(CalendarTabActivity.class.getName()).setIndicator(tab);
		courseSpec.setContent(new Intent(this, CalendarTabActivity.class));
		tabHost.addTab(courseSpec);
		
		tab = inflater.inflate(R.layout.common_bottombar_tab_msg, null);
		TabSpec msgSpec = tabHost.newTabSpec(SearchByWordActivity.class.getName()).setIndicator(tab);
		msgSpec.setContent(new Intent(this, SearchByWordActivity.class));
		tabHost.addTab(msgSpec);

		tab = inflater.inflate(R.layout.common_bottombar_tab_profile, null);
		TabSpec minSpec = tabHost.newTabSpec(MineActivity.class.getName()).setIndicator(tab);
		minSpec.setContent(new Intent(this, MineActivity.class));
		tabHost.addTab(minSpec);
		
	}
	
	
}
