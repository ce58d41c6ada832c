/*
 * Runs a keyword search from the search box when ENTER is pressed. It stores the text on the owner
 * and in the application, hides the keyboard and reapplies the current static filters.
 */
package com.lorrorex.mobile.map;

import android.view.KeyEvent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.util.LorrorexUtils;

class MapKeySubmitListener implements View.OnKeyListener{
    final OrgMapView owner;

    MapKeySubmitListener(OrgMapView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Keys other than ENTER return false, so the input view handles them as usual.
        boolean processed = false;
        // ENTER down runs the search; ENTER up is only consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // applyFilter takes no keyword argument, so the text is kept in owner.keyword and
                // in the application object instead.
                owner.keyword = owner.searchInput.getText();
                ((LorrorexApplication) owner.activity.getApplication()).setKeyword(owner.keyword);
                LorrorexUtils.hideKeyboard(owner.searchInput.getEditText(), owner.activity);
                owner.applyFilter(OrgMapView.rootCategoryId, OrgMapView.subCategoryId, OrgMapView.businessCircleId, OrgMapView.regionId, OrgMapView.sortField, OrgMapView.sortOrder);
            }
            processed = true;
        }
        return processed;
    }
}
