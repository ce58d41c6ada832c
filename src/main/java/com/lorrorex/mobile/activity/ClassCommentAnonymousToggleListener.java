/*
 * Toggles anonymous commenting on ClassCommentActivity: each click flips the activity's anonymous
 * flag and swaps the icon background to match.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.lorrorex.mobile.R;

//切换匿名评论的操作者
class ClassCommentAnonymousToggleListener implements View.OnClickListener {
	final ClassCommentActivity activity;

	ClassCommentAnonymousToggleListener(final ClassCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The icon shows the new state, so leaving anonymous mode shows the normal checkbox and
		// entering it shows the checked one.
		if (activity.anonymous) {
			activity.nonameIconView.setBackgroundDrawable(activity.context.getResources().getDrawable(
					R.drawable.checkbox_normal));
			activity.anonymous = false;
		} else {
			activity.nonameIconView.setBackgroundDrawable(activity.context.getResources().getDrawable(
					R.drawable.checkbox_on));
			activity.anonymous = true;
		}
	}
}
