/*
 * Closes ClassmatesContactActivity when the bound view is clicked, without setting a result first.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

//关闭同学联系人界面的操作者
class ClassmatesContactFinishListener implements View.OnClickListener {
	final ClassmatesContactActivity activity;

	ClassmatesContactFinishListener(final ClassmatesContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
