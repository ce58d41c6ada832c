/*
 * Retry click handler that shows the progress bar, hides the no-data and retry views, and calls
 * loadMonths, restarting from the month list.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TimeLineHomeworkRetryListener implements OnClickListener {
		final TimeLineHomeworkActivity activity;
		TimeLineHomeworkRetryListener(TimeLineHomeworkActivity activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.noDataView.setVisibility(View.GONE);
			activity.retryView.setVisibility(View.GONE);
			activity.loadMonths();
		}
	}
