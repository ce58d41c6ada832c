/*
 * Opens the business area popup, passing the root view's current width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class ReloadWithSizeSecondaryAltClickListener implements View.OnClickListener {
    final OrgMapView owner;

    ReloadWithSizeSecondaryAltClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The size is read when the click happens, not stored ahead of time.
        owner.showBusinessPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
