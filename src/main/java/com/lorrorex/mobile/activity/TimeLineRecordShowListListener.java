/*
 * Restarts the timeline load from the month list: it shows the progress bar, hides the no-data and
 * retry views, then asks the activity to load the months again.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

//刷新时间轴列表的操作者
class TimeLineRecordShowListListener implements View.OnClickListener {
	final TimeLineRecordActivity activity;

	TimeLineRecordShowListListener(final TimeLineRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.noDataView.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.GONE);
		activity.loadMonths();
	}
}
