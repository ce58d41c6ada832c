/*
 * Opens the dialer with the teacher's mobile number filled in, for the user to place the call.
 */
package com.lorrorex.mobile.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrorex.common.vo.org.OTeacherVO;

//呼叫老师的操作者：打开拨号界面并填好号码
class TeacherCallClickListener implements View.OnClickListener {
	final StudentContactAdapter adapter;
	private final OTeacherVO teacher;

	TeacherCallClickListener(final StudentContactAdapter adapter, final OTeacherVO teacher) {
		this.adapter = adapter;
		this.teacher = teacher;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacher.getMobile()));
		// FLAG_ACTIVITY_NEW_TASK lets the adapter's context start the dialer even when that
		// context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}
}
