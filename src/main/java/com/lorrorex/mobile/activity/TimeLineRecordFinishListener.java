/*
 * Closes TimeLineRecordActivity when the bound view is clicked, without setting a result first.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

//关闭界面的操作者
class TimeLineRecordFinishListener implements View.OnClickListener {
	final TimeLineRecordActivity activity;

	TimeLineRecordFinishListener(final TimeLineRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
