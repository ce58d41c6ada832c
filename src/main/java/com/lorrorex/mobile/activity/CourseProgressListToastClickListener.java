/*
 * Click handler that shows a short toast made of a fixed prefix and the clicked view's text. The
 * clicked view must be a TextView, or the cast fails.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class CourseProgressListToastClickListener implements View.OnClickListener {

	final CourseProgressListViewActivity activity;

	CourseProgressListToastClickListener(
			CourseProgressListViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Toast.makeText(activity, "点击了:" + ((TextView) view).getText(),
				Toast.LENGTH_SHORT).show();
	}

}
