/*
 * Tapping the edit box inside the search input asks that input to take focus.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class SearchBoxClickListener implements View.OnClickListener {
    final MapSearchView2 owner;

    SearchBoxClickListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.searchInput.requestInputFocus();
    }
}
