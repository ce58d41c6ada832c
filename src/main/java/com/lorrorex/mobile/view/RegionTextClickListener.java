/*
 * Opens the region popup from the region label itself, with the same width and height arguments
 * that RegionFilterClickListener passes.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RegionTextClickListener implements View.OnClickListener {
    final SearchCourseLayout owner;

    RegionTextClickListener(SearchCourseLayout courseLayout) {
        this.owner = courseLayout;
    }

    @Override
    public void onClick(View view) {
        owner.showRegionPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
