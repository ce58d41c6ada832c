/*
 * Leaves the teacher map. It releases the view, resets the application's keyword to empty and its
 * tab index to 0, empties the view's teacher list, then broadcasts the go_main_tabview action.
 */
package com.lorrorex.mobile.map;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.LorrorexApplication;

class MapExitClickListener implements View.OnClickListener {
	final SearchTechMapView outer;
	MapExitClickListener(SearchTechMapView host2){	
		outer = host2;
    }
	@Override
	public void onClick(View v) {
		outer.release();
		Intent intent = new Intent("go_main_tabview");
		((LorrorexApplication)(outer.activity.getApplication())).setKeyword("");
		((LorrorexApplication)(outer.activity.getApplication())).setTabIndex(0);
		outer.teachers.clear();
		outer.activity.sendBroadcast(intent);
	}
}
