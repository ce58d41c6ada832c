/*
 * Shows a toast when the activity's own marker is tapped. Every marker click returns true, so the
 * map treats each click as handled.
 */
package com.lorrorex.mobile.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.lorrorex.mobile.util.ToastUtil;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final ActivityInfoMapActivity activity;

    MarkerClickListener(ActivityInfoMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == activity.marker) {
            ToastUtil.show(activity, "点击定位点", 0, 17);
        }
        return true;
    }
}
