/*
 * Handles the Enter key on the map search input. On key-down it copies the typed keyword into the
 * owning view and the application, hides the keyboard, and re-runs the search with the view's
 * static category, region and sort values.
 */
package com.lorrorex.mobile.map;

import android.view.KeyEvent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.util.LorrorexUtils;

class EnterKeyListener implements View.OnKeyListener {

    final MapSearchView2 owner;

    EnterKeyListener(MapSearchView2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Enter sends both a down and an up event, so acting only on down runs the search
                // once per press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    owner.searchKeyword = owner.searchInput.getText();
                    ((LorrorexApplication) owner.activity.getApplication()).setKeyword(owner.searchKeyword);
                    LorrorexUtils.hideKeyboard(owner.searchInput.getEditText(), owner.activity);
                    owner.applyFilters(MapSearchView2.categoryId, MapSearchView2.subCategoryId, MapSearchView2.regionId,
                            MapSearchView2.subRegionId, MapSearchView2.sortField, MapSearchView2.sortOrder);
                }
                // Both Enter events are consumed; any other key returns false and is left to the
                // view.
                consumed = true;
                break;
        }
        return consumed;
    }
}
