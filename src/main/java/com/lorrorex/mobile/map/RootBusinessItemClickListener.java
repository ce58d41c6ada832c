/*
 * Handles a tap on a top-level business area. It builds an adapter from that area's children and
 * shows it in the child container. It then attaches a LocationItemClickListener holding the same
 * children, so child taps resolve against the list just displayed.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.model.AreaList;

class RootBusinessItemClickListener implements AdapterView.OnItemClickListener {
	final SearchTechMapView owner;

	RootBusinessItemClickListener(SearchTechMapView searchtechmapview) {
		owner = searchtechmapview;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> adapterview,
			View view, int position, long l) {
		AreaList category = owner.businessList.getChildren2(position);
		CategoryListAdapter adapter = new CategoryListAdapter(owner.activity,
				category);
		owner.childBusinessList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// 0 is View.VISIBLE; the child container appears only after a root row is chosen.
		owner.childBusinessContainer.setVisibility(0);
		AdapterView.OnItemClickListener childItemClickListener = new LocationItemClickListener(
				this, category);
		owner.childBusinessList.setOnItemClickListener(childItemClickListener);
	}
}
