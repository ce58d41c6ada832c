/*
 * Opens or closes the region popup when the region filter row is tapped, sizing it from the root
 * view's current dimensions.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class RegionFilterClickListener implements View.OnClickListener {
    final MapSearchView2 owner;

    RegionFilterClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View paramView) {
        owner.showRegionPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
