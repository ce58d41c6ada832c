package com.lorrorex.mobile.view;

import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

/**
 * 选择触发操作
 */
class TabSelectClickListener implements View.OnClickListener {

	final SearchOrgView outer;
	
	TabSelectClickListener(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
	public void onClick(View view) {
		((LorrorexApplication)outer.activity.getApplication()).setLayoutMode(2);
		// Layout mode 2 (org) is stored on the application before switchLayout is called.
		outer.activity.switchLayout();
	}

}
