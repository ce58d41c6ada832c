/*
 * Click listener that finishes the TimeLineHomeworkActivity it holds, closing that screen when the
 * bound view is clicked.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TimeLineHomeworkCloseListener implements OnClickListener {
		final TimeLineHomeworkActivity activity;
		TimeLineHomeworkCloseListener(TimeLineHomeworkActivity activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
