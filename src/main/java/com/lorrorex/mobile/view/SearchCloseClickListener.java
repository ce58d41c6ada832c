/*
 * A tap opens the search type popup of the owning SearchByWordView; nothing else changes here.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
    final SearchByWordView owner;

    SearchCloseClickListener(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void onClick(View v) {
        owner.showTypePopup();
    }
}
