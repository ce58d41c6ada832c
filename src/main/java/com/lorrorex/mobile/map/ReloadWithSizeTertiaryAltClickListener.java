/*
 * Opens the sort popup, passing the root view's current width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class ReloadWithSizeTertiaryAltClickListener implements View.OnClickListener {
    final OrgMapView owner;

    ReloadWithSizeTertiaryAltClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The size is read at click time, after layout.
        owner.showSortPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
