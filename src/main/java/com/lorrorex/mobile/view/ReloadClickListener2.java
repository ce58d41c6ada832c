/*
 * Retry action: hands off to the activity's reload and does nothing else with the view.
 */
package com.lorrorex.mobile.view;

import android.view.View;

/**
 * 重新加载数据
 */
class ReloadClickListener2 implements View.OnClickListener {

	final SearchOrgView outer;
	ReloadClickListener2(SearchOrgView o) {
		this.outer = o;
	}
	@Override
	public void onClick(View v) {
		outer.activity.reload();
	}

}
