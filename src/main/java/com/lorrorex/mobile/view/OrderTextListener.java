/*
 * Opens or closes the sort-order popup from a tap on the order label, with the same sizing as the
 * filter area's listener.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class OrderTextListener implements View.OnClickListener {
    final SearchResultView searchView;

    OrderTextListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        searchView.showOrderPopup(searchView.contentView.getWidth(), searchView.contentView.getHeight());
    }
}
