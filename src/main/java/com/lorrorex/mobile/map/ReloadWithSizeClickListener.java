/*
 * Shows the category popup, sized from rootView's current width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class ReloadWithSizeClickListener implements View.OnClickListener {
    final OrgMapView owner;

    ReloadWithSizeClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The dimensions are taken on each click, so they follow the current layout.
        owner.showCategoryPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
