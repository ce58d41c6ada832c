/*
 * Opens the child area list for the clicked area row: getChildren2 on the loaded areas gives the
 * sub-list, which is shown in areaChildList and passed to a CategoryOptionItemClickListener for
 * the final selection.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.model.AreaList;

/**
 * 地区 分类选择
 */
class CategoryListItemClickListener implements AdapterView.OnItemClickListener {

	final SearchOrgView outer;
	CategoryListItemClickListener(SearchOrgView o) {
		this.outer = o;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// areas is filled by message 2, which CategoryCallback posts.
		AreaList list = outer.areas.getChildren2(position);
		CategoryListAdapter adapter = new CategoryListAdapter(outer.activity, list);
		outer.areaChildList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		
		outer.areaChildLayout.setVisibility(View.VISIBLE);
		
		outer.areaChildList.setOnItemClickListener(new CategoryOptionItemClickListener(this, list));
	}

}
