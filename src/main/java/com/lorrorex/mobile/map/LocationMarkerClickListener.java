/*
 * Reacts to marker taps on the course map; only the activity's own marker triggers a toast.
 */
package com.lorrorex.mobile.map;

import android.view.Gravity;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.lorrorex.mobile.util.ToastUtil;

class LocationMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final CourseInfoMapActivity activity;

    LocationMarkerClickListener(CourseInfoMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The comparison is by reference, so only that exact Marker object matches.
        if (marker == activity.marker) {
            ToastUtil.show(activity, "点击定位点", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
        // true is returned for every marker, whether it matched or not.
        return true;
    }
}
