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
        boolean processed = false;
        // The key action is not checked, so ENTER down and ENTER up each run the search.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            owner.keyword = owner.searchInput.getText();
            ((LorrorexApplication) owner.activity.getApplication()).setKeyword(owner.keyword);
            LorrorexUtils.hideKeyboard(owner.searchInput.getEditText(), owner.activity);
            owner.applyFilter(OrgMapView.rootCategoryId, OrgMapView.subCategoryId, OrgMapView.businessCircleId, OrgMapView.regionId, OrgMapView.sortField, OrgMapView.sortOrder);
            processed = true;
        }
        // Other keys return false, so the edit text still handles them.
        return processed;
    }
}
