/*
 * Scrolls TimeLineRecordActivity's expandable list back to its first item by selecting position 0
 * when the bound view is clicked.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

//回到列表顶部的操作者
class TimeLineRecordScrollTopListener implements View.OnClickListener {
	final TimeLineRecordActivity activity;

	TimeLineRecordScrollTopListener(final TimeLineRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.expandableList.setSelection(0);
	}
}
