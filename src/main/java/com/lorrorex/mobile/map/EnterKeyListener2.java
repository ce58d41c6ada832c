/*
 * Runs a keyword search on the teacher map when Enter is pressed in its search box. It stores the
 * text in the view and in the application, hides the keyboard, then reapplies the filter values
 * kept as static fields of SearchTechMapView.
 */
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
		// The down event of one press runs this; the up event is only consumed.
		if (arg1 == KeyEvent.KEYCODE_ENTER) {
			if (arg2.getAction() == KeyEvent.ACTION_DOWN) {
				outer.searchKeyword = outer.searchInput.getText();
				((LorrorexApplication) (outer.activity
						.getApplication())).setKeyword(outer.searchKeyword);
				LorrorexUtils.hideKeyboard(outer.searchInput.getEditText(), outer.activity);
				outer.applyFilter(SearchTechMapView.categoryId, SearchTechMapView.subCategoryId,
						SearchTechMapView.rangeType, SearchTechMapView.sortFlag, SearchTechMapView.sortField, SearchTechMapView.sortOrder);
			}
			// Both Enter actions return true, so Enter never reaches other key handlers; any other
			// key returns false and passes through.
			bRet = true;
		}

		return bRet;
	}
}
