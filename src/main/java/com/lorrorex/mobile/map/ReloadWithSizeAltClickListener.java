/*
 * Opens the category popup, passing the root view's width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class ReloadWithSizeAltClickListener implements View.OnClickListener {
    final OrgMapView owner;

    ReloadWithSizeAltClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The size is read at click time, after layout, rather than stored earlier.
        owner.showCategoryPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
