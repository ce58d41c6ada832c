/*
 * A tap on the search input's clear button empties the owner's searchInput through clearText.
 */
package com.lorrorex.mobile.map;

import android.view.View;

class SearchClearClickListener2 implements View.OnClickListener {
	final SearchTechMapView owner;

	SearchClearClickListener2(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onClick(View arg0) {
		owner.searchInput.clearText();
	}
}
