/*
 * Closes TimeLineRecordActivity's month popup on any touch of the bound view and clears the popup
 * reference.
 */
package com.lorrorex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

//触摸时关闭月份选择框的操作者
class TimeLineRecordDismissTouchListener implements View.OnTouchListener {
	final TimeLineRecordActivity activity;

	TimeLineRecordDismissTouchListener(final TimeLineRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// 月份选择框关闭操作
		if (activity.monthPopup != null && activity.monthPopup.isShowing()) {
			activity.monthPopup.dismiss();
			activity.monthPopup = null;
		}
		// Returning false leaves the event unconsumed, so the view still handles the touch
		// normally.
		return false;
	}
}
