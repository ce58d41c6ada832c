/*
 * Keyword search screen: a BaseContentActivity whose content is a SearchByWordView and which opens
 * without login.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.mobile.view.SearchByWordView;

public class SearchByWordActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createContentView() {
		return new SearchByWordView(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}
}
