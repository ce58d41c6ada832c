/*
 * Opens the dialer with the receipt's mobile number filled in.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrorex.common.vo.org.OClassNoticeReceiptVO;

//呼叫回执对应家长的操作者：打开拨号界面并填好号码
class CallParentClickListener implements View.OnClickListener {
	final NotificationReplyDetailActivity.ReplyReceiptAdapter adapter;
	private final OClassNoticeReceiptVO receipt;

	CallParentClickListener(final NotificationReplyDetailActivity.ReplyReceiptAdapter adapter, final OClassNoticeReceiptVO receipt) {
		this.adapter = adapter;
		this.receipt = receipt;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + receipt.getMobile()));
		// ACTION_DIAL needs no call permission because the user places the call.
		// FLAG_ACTIVITY_NEW_TASK allows the start from the adapter's context even when that
		// context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(intent);
	}
}
