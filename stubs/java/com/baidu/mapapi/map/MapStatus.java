// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map): where the map is centred.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Holds only the centre, where the SDK's MapStatus also carries zoom, rotation and overlook.
 */
public class MapStatus {
	/** The map centre; null until a MapStatusUpdate has moved the map. */
	public final LatLng target;

	MapStatus(LatLng target) {
		this.target = target;
	}
}
