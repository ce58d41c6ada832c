/*
 * Opens the course layout's category popup when the category label is tapped, passing the layout's
 * current width and height for the popup to size itself from.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class CategoryFilterClickListener implements View.OnClickListener {
    final SearchCourseLayout owner;

    CategoryFilterClickListener(SearchCourseLayout courseLayout) {
        this.owner = courseLayout;
    }

    @Override
    public void onClick(View view) {
        owner.showCategoryPopup(owner.rootView.getWidth(),
                owner.rootView.getHeight());
    }
}
