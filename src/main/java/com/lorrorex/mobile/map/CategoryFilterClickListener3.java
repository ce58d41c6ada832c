/*
 * Opens or closes the category popup when the category filter row is tapped, sizing it from the
 * root view's current width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class CategoryFilterClickListener3 implements View.OnClickListener {
    final MapSearchView2 owner;

    CategoryFilterClickListener3(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View arg0) {
        owner.showCategoryPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
