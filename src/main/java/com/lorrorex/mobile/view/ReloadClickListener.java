/*
 * A tap clears the owning SearchByWordView's search history; nothing is reloaded here.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final SearchByWordView owner;

    ReloadClickListener(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public void onClick(View view) {
        owner.clearSearchHistory();
    }
}
