/*
 * Moves the teacher search back by one page of 10, or shows a toast instead when the offset is
 * already 0.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

class PreviousPageClickListener4 implements View.OnClickListener {
	
	final SearchTechMapView outer;
	PreviousPageClickListener4(SearchTechMapView host2){	
		outer = host2;
    }
	@Override
	public void onClick(View v) {
		if (SearchTechMapView.pageOffset == 0) {
			ToastUtil.show(outer.activity, "已经是第一页了", Toast.LENGTH_SHORT, 17);
		} else if (SearchTechMapView.pageOffset >= 10){
			SearchTechMapView.pageOffset -= 10;
			outer.requestTeachers(10, SearchTechMapView.pageOffset, true, SearchTechMapView.categoryId, SearchTechMapView.subCategoryId, SearchTechMapView.rangeType, SearchTechMapView.sortFlag, SearchTechMapView.sortField, SearchTechMapView.sortOrder);
		}
	}
}
