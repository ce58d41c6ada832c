// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): a marker on a BaiduMap, made by addOverlay(MarkerOptions).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
	private final LatLng position;
	private final BitmapDescriptor icon;
	private final int zIndex;
	private final boolean draggable;

	Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
		this.position = position;
		this.icon = icon;
		this.zIndex = zIndex;
		this.draggable = draggable;
	}

	public LatLng getPosition() {
		return position;
	}

	@Override
	public String toString() {
		return "Marker[" + position + ", z=" + zIndex + (draggable ? ", draggable" : "") + "]";
	}
}
