/*
 * Callback of the receipt-list request. It writes straight into NotificationReplyDetailActivity's
 * receiptList and views, and it pairs with NotificationReplyDetailReloadListener, which turns the
 * spinner back on before the next request.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.org.OClassNoticeReceiptVO;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refills the notice's receipt list from the reply and binds it; an empty list shows the no-data
 * view, a failure the retry view.
 */
class NotificationReplyListResponseHandler extends JsonHttpResponseHandler {
	final NotificationReplyDetailActivity activity;

	NotificationReplyListResponseHandler(final NotificationReplyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response) {
		activity.progressBar.setVisibility(View.GONE);
		// The list is cleared before parsing, so old receipts never mix with new ones. A code
		// other than "000000" leaves the list empty, and a parse error keeps only the entries read
		// before it.
		activity.receiptList.clear();
		try {
			if ("000000".equalsIgnoreCase(response.getString("code"))) {
				final JSONArray data = response.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					activity.receiptList.add(JSON.parseObject(data.getString(i), OClassNoticeReceiptVO.class));
				}
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
		activity.retryText.setVisibility(View.GONE);
		// For example, three receipts hide the no-data view, while zero receipts or a rejected
		// reply show it.
		activity.noDataText.setVisibility(activity.receiptList.size() == 0 ? View.VISIBLE : View.GONE);
		activity.bindAdapter();
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable,
			final JSONObject errorResponse) {
		// The list is not cleared here, so receipts from an earlier successful load stay in the
		// adapter behind the error views.
		activity.progressBar.setVisibility(View.GONE);
		activity.noDataText.setText("网络连接失败，请检查网络");
		activity.noDataText.setVisibility(View.VISIBLE);
		activity.retryText.setVisibility(View.VISIBLE);
	}
}
