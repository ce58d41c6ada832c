/*
 * Tapping the order filter row opens the sort-order popup, sized from the owner's root view
 * height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class OrderFilterClickListener implements View.OnClickListener {
	final SearchTechMapView owner;

	OrderFilterClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.showOrderPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}
}
