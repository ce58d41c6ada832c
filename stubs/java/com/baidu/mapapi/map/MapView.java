// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map): a plain View that holds a BaiduMap; it draws no map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);
	private boolean destroyed;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** Nothing is drawn or fetched, so there is nothing to pause. */
	public void onPause() {
	}

	/**
	 * The body is empty here, where the SDK's MapView resumes the map that onPause paused.
	 */
	public void onResume() {
	}

	/** Releases the map: its overlays, info window and listener are dropped. */
	public void onDestroy() {
		if (!destroyed) {
			destroyed = true;
			map.destroy();
		}
	}
}
