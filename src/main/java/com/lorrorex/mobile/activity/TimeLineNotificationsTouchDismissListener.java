/*
 * Touch listener that closes the month popup, if one is open, on any touch and clears the
 * reference; returning false lets the touched view still handle the event.
 */
package com.lorrorex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class TimeLineNotificationsTouchDismissListener implements OnTouchListener {
		final TimeLineNotificationsActivity activity;
		TimeLineNotificationsTouchDismissListener(TimeLineNotificationsActivity activity){
			this.activity = activity;
		}
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (activity.monthPopup != null && activity.monthPopup.isShowing()) {
				activity.monthPopup.dismiss();
				activity.monthPopup = null;
			}
			return false;
		}
	}
