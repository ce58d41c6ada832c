/*
 * Moves the teacher search forward by one page of 10. The size of the last result decides whether
 * another page may exist.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

/**
 * 下一页动作监听器
 * @ClassName: NextPageClickListener4
 */
class NextPageClickListener4 implements View.OnClickListener {
	
	final SearchTechMapView outer;
	NextPageClickListener4(SearchTechMapView host2){
    	outer = host2;
    }
	@Override
	public void onClick(View v) {
		// A result shorter than 10 is treated as the last page. Example: at offset 20, a full page
		// of 10 moves the offset to 30 and requests 10 more, while 7 results only show a toast.
		if (outer.allTeachers.size() < 10) {
			ToastUtil.show(outer.activity, "已经到最后一页了", Toast.LENGTH_SHORT, 17);
		} else if (outer.allTeachers.size() == 10) {
			SearchTechMapView.pageOffset += 10;
			outer.requestTeachers(10, SearchTechMapView.pageOffset, true, SearchTechMapView.categoryId, SearchTechMapView.subCategoryId, SearchTechMapView.rangeType, SearchTechMapView.sortFlag, SearchTechMapView.sortField, SearchTechMapView.sortOrder);

		}
	}
}
