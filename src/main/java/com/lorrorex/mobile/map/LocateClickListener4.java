/*
 * Asks the location client for a fresh fix when the locate button is tapped, showing a toast
 * first. The view's firstLocationPending flag is set even when the client is null or not started,
 * and in that case only a debug line is logged.
 */
package com.lorrorex.mobile.map;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

/**
 * 	地图定位动作监听器
 *
 * @ClassName: LocateClickListener4
 */
class LocateClickListener4 implements View.OnClickListener {
	
	final SearchTechMapView outer;
	LocateClickListener4(SearchTechMapView host2){
		outer = host2;
    }
	@Override
	public void onClick(View v) {
		outer.firstLocationPending = true;
	    
        if (outer.mLocationClient != null && outer.mLocationClient.isStarted())  {
        	ToastUtil.show(outer.activity, "正在定位......", Toast.LENGTH_SHORT, 17);
            outer.mLocationClient.requestLocation();
        }
        else
            Log.d("LocSDK3", "locClient is null or not started");
	}
}
