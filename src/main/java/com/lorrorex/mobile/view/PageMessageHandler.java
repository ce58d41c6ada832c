/*
 * Applies results from ResultCallback and CategoryCallback to the view on the handler's thread,
 * keyed by msg.what: 1 carries an org page, 2 the area list, 4 a connection failure and 5 a
 * timeout; other codes do nothing.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorrorex.mobile.adapter.RecommendedOrgAdapter;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.OrgList;

/**
 * 消息提示操作
 */
 class PageMessageHandler extends Handler {
	 final SearchOrgView outer;
	 PageMessageHandler(SearchOrgView o) {
		this.outer = o;
	 }
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					OrgList orgs = (OrgList)msg.obj;
					// An empty page only swaps the loading bar for the empty text; orgList and the
					// list view keep what they had.
					if(orgs.size() == 0){
						outer.loadingBar.setVisibility(View.GONE);
						outer.emptyText.setVisibility(View.VISIBLE);
						break;
					}
					// Pages accumulate: new orgs are appended, the adapter is rebuilt over the
					// whole list, and the scroll position is restored to firstVisible.
					outer.orgList.addAll(orgs);
					outer.marketList.setAdapter(new RecommendedOrgAdapter(outer.activity, outer.orgList));
					outer.marketList.setSelection(outer.firstVisible);
					outer.marketList.setVisibility(View.VISIBLE);
					outer.loadingBar.setVisibility(View.GONE);
					outer.emptyText.setVisibility(View.GONE);
					outer.retryButton.setVisibility(View.GONE);
					break;
				case 2:
					outer.areas = (AreaList)msg.obj;
					break;
				case 4:
					outer.emptyText.setText("网络连接失败，请重试.");
					outer.emptyText.setVisibility(View.VISIBLE);
					outer.retryButton.setVisibility(View.VISIBLE);
					outer.loadingBar.setVisibility(View.GONE);
					break;
				case 5:
					outer.emptyText.setText("网络超时，请重试.");
					outer.emptyText.setVisibility(View.VISIBLE);
					outer.retryButton.setVisibility(View.VISIBLE);
					outer.loadingBar.setVisibility(View.GONE);
					break;
			}
		}
}
