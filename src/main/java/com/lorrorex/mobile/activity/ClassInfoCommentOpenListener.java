/*
 * Opens the comment screen from the class info page only after the class has ended, passing the
 * schedule; before that, a click shows a short centered toast instead.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

class ClassInfoCommentOpenListener implements View.OnClickListener {
	final ClassInfoActivity activity;

	ClassInfoCommentOpenListener(final ClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.ended) {
			final Intent intent = new Intent();
			intent.setClass(activity, ClassCommentActivity.class);
			final Bundle bundle = new Bundle();
			bundle.putSerializable("SCHEDULE_VO", activity.schedule);
			intent.putExtras(bundle);
			// Request code 20 tags the result that returns to ClassInfoActivity when the comment
			// screen finishes.
			activity.startActivityForResult(intent, 20);
		} else {
			ToastUtil.show(activity, "课还没有结束，不能发表评论", Toast.LENGTH_SHORT, Gravity.CENTER);
		}
	}
}
