/*
 * Opens ClassNotificationActivity with operator type 1, which ClassNotificationListHandler maps to
 * the record timelines, along with the class id, ended flag and schedule.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ClassInfoOperatorListenerType1 implements View.OnClickListener {
	final ClassInfoActivity activity;

	ClassInfoOperatorListenerType1(final ClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent();
		intent.setClass(activity, ClassNotificationActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putInt("click_operator_type", 1);
		bundle.putLong("CLASS_ID", activity.classId);
		// CAN_SUBMIT is passed as false here, the same as for the type 0 notice list.
		bundle.putBoolean("CAN_SUBMIT", false);
		bundle.putBoolean("CLASS_OVERDUE", activity.ended);
		bundle.putSerializable("SCHEDULE_VO", activity.schedule);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
