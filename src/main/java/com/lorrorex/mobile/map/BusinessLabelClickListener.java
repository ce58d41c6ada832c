/*
 * Tapping the business label text opens the business-area popup, sized from the owner's root view
 * width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class BusinessLabelClickListener implements View.OnClickListener {
	final SearchTechMapView owner;

	BusinessLabelClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.showBusinessPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}
}
