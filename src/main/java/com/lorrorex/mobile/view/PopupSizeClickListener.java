/*
 * Opens the search result view's category popup, passing the width and height of its contentView
 * as the size to build the popup from.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class PopupSizeClickListener implements View.OnClickListener {
    final SearchResultView owner;

    PopupSizeClickListener(SearchResultView resultView) {
        this.owner = resultView;
    }

    @Override
    public void onClick(View view) {
        owner.showCategoryPopup(owner.contentView.getWidth(),
                owner.contentView.getHeight());
    }
}
