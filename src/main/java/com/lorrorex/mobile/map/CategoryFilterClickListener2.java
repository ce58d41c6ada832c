/*
 * Tapping the category filter row opens the category popup, sized from the owner's root view width
 * and height.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class CategoryFilterClickListener2 implements View.OnClickListener {
	final SearchTechMapView owner;

	CategoryFilterClickListener2(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.showCategoryPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}
}
