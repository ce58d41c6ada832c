/*
 * Opens the sort-order popup when the third filter bar is tapped, passing the course layout's
 * current width and height.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class OrderFilterClickListener implements View.OnClickListener {
    final SearchCourseLayout owner;

    OrderFilterClickListener(SearchCourseLayout courseLayout) {
        this.owner = courseLayout;
    }

    @Override
    public void onClick(View view) {
        owner.showOrderPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
