/*
 * Opens or closes the region popup when the region filter area is tapped, sized from the content
 * view's current width and height.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RegionPopupListener implements View.OnClickListener {
    final SearchResultView searchView;

    RegionPopupListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        searchView.showRegionPopup(searchView.contentView.getWidth(), searchView.contentView.getHeight());
    }
}
