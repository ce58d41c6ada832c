/*
 * Activity screen for one organisation: a BaseContentActivity that shows an OrgInfoView, opens
 * without login, and keeps the OrgVO given to setOrg in its own field for getOrg to return.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.view.OrgInfoView;

public class OrgInfoActivity extends BaseContentActivity {
	private OrgVO org2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createContentView() {
		return new OrgInfoView(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}

	@Override
	public OrgVO getOrg() {
		return org2;
	}

	@Override
	public void setOrg(OrgVO org) {
		this.org2 = org;
	}

}
