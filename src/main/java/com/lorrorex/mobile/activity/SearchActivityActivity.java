/*
 * Search results screen that shows a SearchResultView without login. Its progress-info getter and
 * setter only forward to BaseContentActivity, so the PlinItem is held by the base class, not by
 * searchCondition.
 */
package com.lorrorex.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrorex.mobile.parser.PlinItem;
import com.lorrorex.mobile.view.SearchResultView;

public class SearchActivityActivity extends BaseContentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View createContentView() {
		return new SearchResultView(this);
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}

	private PlinItem searchCondition;

	@Override
	public PlinItem getProgressInfo() {
		return super.getProgressInfo();
	}

	@Override
	public void setProgressInfo(PlinItem progressInfo) {
		super.setProgressInfo(progressInfo);
	}
}
