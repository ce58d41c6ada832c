/*
 * Tapping the search words first switches the application's layout mode to 1 and then hands
 * control to the activity's goHome.
 */
package com.lorrorex.mobile.view;

import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class HomeClickListener implements View.OnClickListener {
    final SearchResultView searchView;

    HomeClickListener(SearchResultView searchView) {
        this.searchView =searchView;
    }

    @Override
    public void onClick(View v) {
        ((LorrorexApplication)searchView.activity.getApplication()).setLayoutMode(1);
        searchView.activity.goHome();
    }
}
