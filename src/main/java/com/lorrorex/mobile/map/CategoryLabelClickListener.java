/*
 * Tapping the category label text opens the category popup, sized from the owner's root view width
 * and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class CategoryLabelClickListener implements View.OnClickListener {
	final SearchTechMapView owner;

	CategoryLabelClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.showCategoryPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}
}
