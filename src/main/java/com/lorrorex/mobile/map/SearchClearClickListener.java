/*
 * Clears the search box text on click; the stored keyword and the current filter stay as they are
 * until a new search runs.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final OrgMapView owner;

    SearchClearClickListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.searchInput.clearText();
    }
}
