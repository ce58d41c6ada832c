/*
 * Tapping the region label does the same as the region filter row: opens or closes the region
 * popup sized from the root view.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class RegionTextClickListener implements View.OnClickListener {
    final MapSearchView2 owner;

    RegionTextClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View paramView) {
        owner.showRegionPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
