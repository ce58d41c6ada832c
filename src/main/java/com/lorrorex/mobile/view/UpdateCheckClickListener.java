package com.lorrorex.mobile.view;

import android.view.View;

import com.lorrorex.mobile.util.AppUtils;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Starts an update check on click. It stores the installed version code on MineView.sourceType,
 * then fetches the latest-version XML, leaving the comparison to UpdateCheckResponseHandler.
 */
class UpdateCheckClickListener implements View.OnClickListener {
	final MineView menuView;

	UpdateCheckClickListener(MineView view) {
		menuView = view;
	}

	@Override
	public void onClick(View v) {
		// sourceType must be set before the request, because the response handler compares against
		// it.
		menuView.sourceType = AppUtils.getVersionCode(menuView.activity);
		AsyncHttpClient client = new AsyncHttpClient();
		// One retry and a 5-second timeout keep a failing check short before onFailure shows its
		// toast.
		client.setMaxRetriesAndTimeout(1, 5 * 1000);
		client.get("http://files.edu-portal.example/system/apkandroid/latest_version.xml",
				new UpdateCheckResponseHandler(this));
	}
}
