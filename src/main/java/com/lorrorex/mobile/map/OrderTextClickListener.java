/*
 * Tapping the sort label does the same as the order filter row: opens or closes the sort popup
 * sized from the root view.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class OrderTextClickListener implements View.OnClickListener {
    final MapSearchView2 owner;

    OrderTextClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View paramView) {
        owner.showOrderPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
