// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): keeps overlays, the info window, map status and my-location data in memory and calls the marker listener.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private InfoWindow infoWindow;
	private MapStatus mapStatus = new MapStatus(null);
	private boolean myLocationEnabled;
	private MyLocationData locationData;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		changed();
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
		changed();
	}

	/** The last data given to setMyLocationData, or null. */
	public MyLocationData getLocationData() {
		return locationData;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Moves the map at once (there is no animation to wait for). */
	public void animateMapStatus(MapStatusUpdate update) {
		mapStatus = update.applyTo(mapStatus);
		changed();
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	/** Adds a new overlay made from the options; each call returns a new one (a Marker for MarkerOptions). */
	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlay.map = this;
		overlays.add(overlay);
		changed();
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		changed();
	}

	/** The markers on the map now, in the order they were added. */
	public List<Marker> getMarkers() {
		List<Marker> markers = new ArrayList<Marker>();
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker) {
				markers.add((Marker) overlay);
			}
		}
		return markers;
	}

	/** Shows the window, replacing the one shown before. */
	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
		changed();
	}

	public void hideInfoWindow() {
		infoWindow = null;
		changed();
	}

	/** The info window shown now, or null. */
	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	/**
	 * A tap on a marker: the marker click listener gets it when the marker is on this map.
	 * Returns what the listener returned, false when nothing handled it.
	 */
	public boolean performMarkerClick(Marker marker) {
		if (marker.map != this || markerClickListener == null) {
			return false;
		}
		return markerClickListener.onMarkerClick(marker);
	}

	/** A tap on the info window shown now: its listener gets it. Returns false when no window is shown. */
	public boolean performInfoWindowClick() {
		InfoWindow window = infoWindow;
		if (window == null) {
			return false;
		}
		if (window.listener != null) {
			window.listener.onInfoWindowClick();
		}
		return true;
	}

	void destroy() {
		for (Overlay overlay : overlays) {
			overlay.map = null;
		}
		overlays.clear();
		infoWindow = null;
		markerClickListener = null;
		myLocationEnabled = false;
	}

	private void changed() {
		if (mapView != null) {
			mapView.postInvalidate();
		}
	}
}
