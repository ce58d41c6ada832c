/*
 * Opens the dialer with the student's mobile number filled in, for the user to place the call.
 */
package com.lorrorex.mobile.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrorex.common.vo.org.OStudentVO;

//呼叫同学（家长）的操作者：打开拨号界面并填好号码
class StudentCallClickListener implements View.OnClickListener {
	final StudentContactAdapter2 adapter;
	private final OStudentVO student;

	StudentCallClickListener(final StudentContactAdapter2 adapter, final OStudentVO student) {
		this.adapter = adapter;
		this.student = student;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + student.getMobile()));
		// FLAG_ACTIVITY_NEW_TASK lets the adapter's context start the dialer even when that
		// context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}
}
