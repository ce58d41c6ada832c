/*
 * Tapping the order label text opens the sort-order popup, sized from the owner's root view
 * height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class OrderLabelClickListener implements View.OnClickListener {
	final SearchTechMapView owner;

	OrderLabelClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.showOrderPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}
}
