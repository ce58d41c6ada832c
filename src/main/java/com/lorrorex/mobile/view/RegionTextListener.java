/*
 * Opens or closes the region popup from a tap on the region label, with the same sizing as the
 * region filter area's listener.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RegionTextListener implements View.OnClickListener {
    final SearchResultView searchView;

    RegionTextListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        searchView.showRegionPopup(searchView.contentView.getWidth(), searchView.contentView.getHeight());
    }
}
