/*
 * Shows the sort popup, sized from rootView's width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class ReloadWithSizeTertiaryClickListener implements View.OnClickListener {
    final OrgMapView owner;

    ReloadWithSizeTertiaryClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The dimensions are taken anew on each click.
        owner.showSortPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
