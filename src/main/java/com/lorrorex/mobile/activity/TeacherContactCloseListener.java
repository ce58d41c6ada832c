/*
 * Click listener that finishes the TeacherContactActivity it holds, closing that screen when the
 * bound view is clicked.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TeacherContactCloseListener implements OnClickListener {
		final TeacherContactActivity activity;
		TeacherContactCloseListener(TeacherContactActivity activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
