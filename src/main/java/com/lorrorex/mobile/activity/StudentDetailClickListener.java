/*
 * Created per student row by CourseProgressListViewActivity.StudentAdapter. A tap opens
 * CourseProgressDetailListViewActivity from the adapter's activity, passing that row's OStudentVO
 * as a serializable extra under the key OStudentVO.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrorex.common.vo.org.OStudentVO;

class StudentDetailClickListener implements View.OnClickListener
{
	final  CourseProgressListViewActivity.StudentAdapter owner;
	private final OStudentVO student;

	StudentDetailClickListener(final CourseProgressListViewActivity.StudentAdapter owner, final OStudentVO student)
	{
		this.owner = owner;
		this.student = student;
	}

	@Override
	public void onClick(final View view)
	{
		final Intent intent = new Intent();
		// The adapter's activity supplies the context for both the explicit intent and
		// startActivity.
		intent.setClass(this.owner.activity, CourseProgressDetailListViewActivity.class);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("OStudentVO", this.student);
		intent.putExtras(bundle);
		this.owner.activity.startActivity(intent);

	}

}
