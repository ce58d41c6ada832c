// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map): something drawn on a BaiduMap until removed.
package com.baidu.mapapi.map;

public abstract class Overlay {
	BaiduMap map;

	/** Takes this overlay off the map it was added to; does nothing when it is already off. */
	public void remove() {
		if (map != null) {
			map.removeOverlay(this);
			map = null;
		}
	}
}
