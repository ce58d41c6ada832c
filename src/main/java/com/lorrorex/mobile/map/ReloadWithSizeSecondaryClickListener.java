/*
 * Shows the business popup, sized from rootView's width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class ReloadWithSizeSecondaryClickListener implements View.OnClickListener {
    final OrgMapView owner;

    ReloadWithSizeSecondaryClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The dimensions are read fresh on every click.
        owner.showBusinessPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
