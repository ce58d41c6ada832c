package com.lorrorex.mobile.map;

import android.view.KeyEvent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.util.LorrorexUtils;

class EnterKeyListener2 implements View.OnKeyListener {

	final SearchTechMapView outer;

	EnterKeyListener2(SearchTechMapView host) {
		outer = host;
	}

	@Override
	public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
		boolean bRet = false;
		// Only the key code is checked, not the action, so both the down and the up event of one
		// press run this.
		if (arg1 == KeyEvent.KEYCODE_ENTER) {
			outer.searchKeyword = outer.searchInput.getText();
			((LorrorexApplication) (outer.activity
					.getApplication())).setKeyword(outer.searchKeyword);
			LorrorexUtils.hideKeyboard(outer.searchInput.getEditText(), outer.activity);
			outer.applyFilter(SearchTechMapView.categoryId, SearchTechMapView.subCategoryId,
					SearchTechMapView.rangeType, SearchTechMapView.sortFlag, SearchTechMapView.sortField, SearchTechMapView.sortOrder);
			// Returning true consumes Enter, so the input view does not handle it.
			bRet = true;
		}

		return bRet;
	}
}
