/*
 * Handler for CourseInfoView messages. Message code 1, which OrgInfoResponseHandler2 posts after
 * storing the org, asks the owner's activity to show the comment list. Every other code is
 * ignored.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;

class CourseInfoHandler extends Handler {
	final CourseInfoView owner;

	CourseInfoHandler(CourseInfoView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 1:
			owner.activity.showCommentList();
			break;

		default:
			break;
		}
	}
}
