/*
 * Row click handler for a notice. When the notice asks for a receipt, it starts
 * NotificationReplyDetailActivity from the adapter's context and passes the notice id in a Bundle
 * under NOTICE_ID. Otherwise a tap does nothing.
 */
package com.lorrorex.mobile.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorrorex.common.vo.org.OClassNoticeVO;
import com.lorrorex.mobile.activity.NotificationReplyDetailActivity;

//打开回复详情页
	class ReplyClickListener implements OnClickListener{

		final RecordExpandableAdapter adapter;
		private final OClassNoticeVO notice;
        private final long noticeId;
		
		ReplyClickListener(RecordExpandableAdapter adapter,OClassNoticeVO notice,long noticeId){
			this.adapter = adapter;
			this.notice = notice;
			this.noticeId = noticeId;
		}
		@Override
		public void onClick(View v) {
			// Same null-safe receipt test as getChildView, so only rows that show the reply status
			// open the page.
			if(notice.getReceipt()!=null && notice.getReceipt()){
				Intent intent = new Intent();
				intent.setClass(adapter.context, NotificationReplyDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("NOTICE_ID", noticeId);
				intent.putExtras(bundle);
				adapter.context.startActivity(intent);
			}
		}
		
	}
