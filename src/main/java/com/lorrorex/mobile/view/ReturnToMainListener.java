/*
 * Returns from search results to the main tab view: the application's keyword is set to empty and
 * its course type to 0, the result list is emptied, and go_main_tabview is broadcast.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class ReturnToMainListener implements View.OnClickListener {
    final SearchResultView owner;

    ReturnToMainListener(SearchResultView resultView) {
        this.owner = resultView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("go_main_tabview");
        LorrorexApplication app = (LorrorexApplication) owner.activity.getApplication();
        // Cleared before the broadcast, so the state is already reset when any receiver handles
        // it.
        app.setKeyword("");
        app.setCourseType(0);

        owner.resultList.clear();

        owner.activity.sendBroadcast(intent);
    }
}
