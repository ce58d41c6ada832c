/*
 * Leaves search results for the main tab view: it sets the application's keyword to empty and its
 * course type to 0, empties the result list, then broadcasts go_main_tabview.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class ClearAndReturnListener implements View.OnClickListener {
    final SearchResultView owner;

    ClearAndReturnListener(SearchResultView resultView) {
        this.owner = resultView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("go_main_tabview");
        LorrorexApplication app = (LorrorexApplication) owner.activity.getApplication();
        // State is reset before sending, so it is already cleared when any receiver handles the
        // broadcast.
        app.setKeyword("");
        app.setCourseType(0);
        owner.resultList.clear();
        owner.activity.sendBroadcast(intent);
    }
}
