/*
 * Applies an area chosen in the business popup. It closes the popup, shows the chosen name, maps
 * the item's type and id onto the shared rangeType and sortFlag filters, and reruns the search
 * through the map view.
 */
package com.lorrorex.mobile.map;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.model.AreaList;

/**
 * 区域筛选item点击监听器1
 * @ClassName: LocationItemClickListener
 */
class LocationItemClickListener implements AdapterView.OnItemClickListener {

	private final AreaList locations;
	/**
	 * The map view is reached as owner through the parent listener, not held directly.
	 */
	final RootBusinessItemClickListener outer;

	LocationItemClickListener(RootBusinessItemClickListener outer,AreaList locations) {
		this.outer = outer;
		this.locations = locations;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup reference is cleared only when the popup was showing; otherwise it is kept.
		if (outer.owner.businessPopup.isShowing()) {
			outer.owner.businessPopup.dismiss();
			outer.owner.businessPopup = null;
		}

		outer.owner.businessLabel.setText(locations.get(position).getName());
		int id1 = locations.get(position).getId();
		int type = locations.get(position).getType();
		//选的是城市,不传筛选参数
		if (type == 2){			
			SearchTechMapView.rangeType = 0;
			SearchTechMapView.sortFlag = 0;
		}
		else if(type == 3){  //选的是区域,按照区域返回老师
			SearchTechMapView.rangeType = id1;
			SearchTechMapView.sortFlag = 0;
		}
		else if(type == 4){  //选的是学校,按照学校返回老师
			SearchTechMapView.rangeType = 0;
			SearchTechMapView.sortFlag = id1;
		}
		else{
			SearchTechMapView.rangeType = 0;
			SearchTechMapView.sortFlag = 0;
		}
		
		outer.owner.applyFilter(SearchTechMapView.categoryId, SearchTechMapView.subCategoryId, SearchTechMapView.rangeType, SearchTechMapView.sortFlag, SearchTechMapView.sortField, SearchTechMapView.sortOrder);
	}
}
