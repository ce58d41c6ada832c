package com.lorrorex.mobile.view;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchByWordView owner;

    SearchButtonClickListener(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void onClick(View v) {
        // Only clears the input; no search is started here.
        owner.searchEditText.clearText();
    }
}
