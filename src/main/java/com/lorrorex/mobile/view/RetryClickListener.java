/*
 * Repeats the last search at the current page offset with reset set. A failure while loading
 * offset 20 therefore retries offset 20 with the same filters and sort.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SearchResultView searchView;

    RetryClickListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        searchView.search(10, searchView.pageOffset, true, searchView.categoryId, searchView.categoryChildId, searchView.regionId, searchView.regionChildId, searchView.sortField, searchView.sortOrder);
    }
}
