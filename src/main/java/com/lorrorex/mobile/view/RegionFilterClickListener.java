/*
 * Opens the region popup when the second filter bar is tapped, passing the course layout's current
 * width and height.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RegionFilterClickListener implements View.OnClickListener {
    final SearchCourseLayout owner;

    RegionFilterClickListener(SearchCourseLayout courseLayout) {
        this.owner = courseLayout;
    }

    @Override
    public void onClick(View view) {
        owner.showRegionPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
