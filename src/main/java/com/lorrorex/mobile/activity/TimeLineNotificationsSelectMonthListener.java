/*
 * Opens TimeLineNotificationsActivity's month popup, sized to its expandable list. The size is
 * read on each click, so it follows the current layout and is 0 by 0 before the first layout.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

//打开或收起月份选择的操作者
class TimeLineNotificationsSelectMonthListener implements View.OnClickListener {
	final TimeLineNotificationsActivity activity;

	TimeLineNotificationsSelectMonthListener(final TimeLineNotificationsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The list spans the screen below the top line, so its size bounds the popup.
		activity.showMonthPopup(activity.expandableList.getWidth(), activity.expandableList.getHeight());
	}
}
