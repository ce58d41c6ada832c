/*
 * Opens or closes the sort-order popup when the order filter area is tapped, passing the content
 * view's current width and height.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class OrderPopupListener implements View.OnClickListener {
    final SearchResultView searchView;

    OrderPopupListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        searchView.showOrderPopup(searchView.contentView.getWidth(), searchView.contentView.getHeight());
    }
}
