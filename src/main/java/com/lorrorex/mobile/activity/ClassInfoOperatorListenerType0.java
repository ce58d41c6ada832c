/*
 * Opens ClassNotificationActivity for the notice list, sending operator type 0, the class id,
 * whether the class has ended, and the schedule.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ClassInfoOperatorListenerType0 implements View.OnClickListener {
	final ClassInfoActivity activity;

	ClassInfoOperatorListenerType0(final ClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent();
		intent.setClass(activity, ClassNotificationActivity.class);
		final Bundle bundle = new Bundle();
		// Type 0 makes ClassNotificationListHandler fill the notice timelines; types 1 and 2
		// select the records and the homework.
		bundle.putInt("click_operator_type", 0);
		bundle.putLong("CLASS_ID", activity.classId);
		bundle.putBoolean("CAN_SUBMIT", false);//通知是只读
		bundle.putBoolean("CLASS_OVERDUE", activity.ended);
		bundle.putSerializable("SCHEDULE_VO", activity.schedule);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
