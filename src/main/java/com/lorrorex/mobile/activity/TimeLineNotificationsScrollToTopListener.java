/*
 * Click handler that moves the activity's expandable list back to its top by selecting position 0.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TimeLineNotificationsScrollToTopListener implements OnClickListener {
		final TimeLineNotificationsActivity activity;
		TimeLineNotificationsScrollToTopListener(TimeLineNotificationsActivity activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.expandableList.setSelection(0);
		}
	}
