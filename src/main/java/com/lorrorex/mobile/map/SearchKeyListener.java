/*
 * Runs a map search when Enter is pressed in the search box. It saves the typed text in the view
 * and in the application, hides the keyboard and reloads with the current filters.
 */
package com.lorrorex.mobile.map;

import android.view.KeyEvent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.util.LorrorexUtils;

class SearchKeyListener implements View.OnKeyListener {
    final MapSearchView owner;

    SearchKeyListener(MapSearchView owner) {
        this.owner = owner;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 66 is KeyEvent.KEYCODE_ENTER. Other keys return false, so the box handles them as usual.
        if (keyCode != 66) {
            return false;
        }
        owner.keyword = owner.searchInput.getText();
        ((LorrorexApplication) owner.activity.getApplication()).setKeyword(owner.keyword);
        LorrorexUtils.hideKeyboard(owner.searchInput.getEditText(), owner.activity);
        owner.applyFilter(owner.categoryId, owner.areaId, owner.sortGroup, owner.priceType, owner.sortField, owner.sortOrder);
        return true;
    }
}
