/*
 * Opens the reply detail screen for a notice when its view is clicked, passing the notice id; a
 * notice that does not require a receipt ignores the click.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrorex.common.vo.org.OClassNoticeVO;

//需要回执的公告，打开回执详情的操作者
class NoticeReplyClickListener implements View.OnClickListener {
	final TimeLineNotificationsActivity.NoticeAdapter adapter;
	private final OClassNoticeVO notice;
	private final long noticeId;

	NoticeReplyClickListener(final TimeLineNotificationsActivity.NoticeAdapter adapter, final OClassNoticeVO notice,
			final long noticeId) {
		this.adapter = adapter;
		this.notice = notice;
		this.noticeId = noticeId;
	}

	@Override
	public void onClick(final View v) {
		// The null check comes first because getReceipt returns a Boolean, and unboxing null would
		// throw.
		if (notice.getReceipt() != null && notice.getReceipt()) {
			final Intent intent = new Intent();
			intent.setClass(adapter.activity.context, NotificationReplyDetailActivity.class);
			final Bundle bundle = new Bundle();
			bundle.putSerializable("NOTICE_ID", noticeId);
			intent.putExtras(bundle);
			adapter.activity.context.startActivity(intent);
		}
	}
}
