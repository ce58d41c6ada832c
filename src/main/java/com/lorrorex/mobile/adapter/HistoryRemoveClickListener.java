/*
 * Click handler on a history row's remove view. It reads the search text of the item at the
 * position captured when the row was bound, and asks the adapter to remove that keyword.
 */
package com.lorrorex.mobile.adapter;

import android.view.View;

import com.lorrorex.common.vo.baac.BaseHotSearchVO;

class HistoryRemoveClickListener implements View.OnClickListener {
	HistoryRemoveClickListener(HistorySearchAdapter historySearchAdapter,
			int position) {
		this.owner = historySearchAdapter;
		this.position = position;
	}

	final HistorySearchAdapter owner;

	private final int position;

	public void onClick(View v) {
		this.owner
				.removeHistory(
						((BaseHotSearchVO) this.owner.items.get(this.position))
								.getSearchtext());
	}
}
