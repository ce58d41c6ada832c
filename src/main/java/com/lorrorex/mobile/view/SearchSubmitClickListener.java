/*
 * Runs the owner's search on tap and then hides the soft keyboard from the search box, the same
 * steps the Enter key listener takes.
 */
package com.lorrorex.mobile.view;

import android.view.View;

import com.lorrorex.mobile.util.LorrorexUtils;

class SearchSubmitClickListener implements View.OnClickListener {
    final SearchByWordView owner;

    SearchSubmitClickListener(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void onClick(View v) {
        owner.doSearch();

        LorrorexUtils.hideKeyboard(owner.searchEditText.getEditText(), owner.activity);
    }
}
