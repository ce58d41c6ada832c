/*
 * Tapping the business filter row opens the business-area popup, sized from the owner's root view
 * width and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class BusinessFilterClickListener implements View.OnClickListener {
	final SearchTechMapView owner;

	BusinessFilterClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.showBusinessPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}
}
