/*
 * Opens the category popup when the category label is tapped, sizing it from the current width and
 * height of the search view's content.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class CategoryPopupListener implements View.OnClickListener {
    final SearchResultView searchView;

    CategoryPopupListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        searchView.showCategoryPopup(searchView.contentView.getWidth(), searchView.contentView.getHeight());
    }
}
