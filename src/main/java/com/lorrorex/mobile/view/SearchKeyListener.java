/*
 * Starts a search from the keyboard's Enter key, then hides the soft keyboard from the search box.
 */
package com.lorrorex.mobile.view;

import android.view.KeyEvent;
import android.view.View;

import com.lorrorex.mobile.util.LorrorexUtils;

class SearchKeyListener implements View.OnKeyListener {
    final SearchByWordView owner;

    SearchKeyListener(SearchByWordView wordView) {
        this.owner = wordView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 66 is KeyEvent.KEYCODE_ENTER; its down and up events are both consumed, but only the
        // down event searches, so one press runs one search.
        if (keyCode == 66) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                owner.doSearch();
                LorrorexUtils.hideKeyboard(owner.searchEditText.getEditText(), owner.activity);
            }
            return true;
        }
        return false;
    }
}
