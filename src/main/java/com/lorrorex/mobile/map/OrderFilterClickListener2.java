/*
 * Opens or closes the sort popup when the order filter row is tapped, using the root view's
 * current width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class OrderFilterClickListener2 implements View.OnClickListener {
    final MapSearchView2 owner;

    OrderFilterClickListener2(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View arg0) {
        owner.showOrderPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
