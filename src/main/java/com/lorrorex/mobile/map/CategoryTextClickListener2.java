/*
 * Same action as the filter row: tapping the category label opens or closes the category popup,
 * sized from the root view's current dimensions.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class CategoryTextClickListener2 implements View.OnClickListener {
    final MapSearchView2 owner;

    CategoryTextClickListener2(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View arg0) {
        owner.showCategoryPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
    }
}
