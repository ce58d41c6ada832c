/*
 * Organisation search screen that shows a SearchOrgView without login. setOrg and getOrg are
 * overridden to hold the OrgVO in this activity's own field, org3.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.view.SearchOrgView;

public class SearchOrgActivity extends BaseContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createContentView() {
		return new SearchOrgView(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}

	private OrgVO org3;
	
	@Override
	public OrgVO getOrg() {
		return org3;
	}

	@Override
	public void setOrg(OrgVO org) {
		this.org3 = org;
	}
	
}
