/*
 * Click listener that finishes the TimeLineNotificationsActivity it holds, closing that screen
 * when the bound view is clicked.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TimeLineNotificationsCloseListener implements OnClickListener {
		final TimeLineNotificationsActivity activity;
		TimeLineNotificationsCloseListener(TimeLineNotificationsActivity activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
