// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): a device that reports the position set in system properties (baidu.location, default Beijing) to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings, read at every fix:
 * <ul>
 * <li>{@code baidu.location} = "lat,lng" (default {@value #DEFAULT_LOCATION}); "none" reports no fix (a null location),
 * as does a value that does not parse. The coordinates are reported as given, whatever the coordinate type.</li>
 * <li>{@code baidu.location.radius} = accuracy in metres (default {@value #DEFAULT_RADIUS}).</li>
 * <li>{@code baidu.location.addr} = the address reported when the option's address type is "all"
 * (default: {@value #DEFAULT_ADDRESS} while baidu.location is unset, else none).</li>
 * </ul>
 */
public class LocationClient {
	private static final String PROP_LOCATION = "baidu.location";
	private static final String PROP_RADIUS = "baidu.location.radius";
	private static final String PROP_ADDRESS = "baidu.location.addr";
	private static final String DEFAULT_LOCATION = "39.9087,116.3975";
	private static final String DEFAULT_RADIUS = "30";
	private static final String DEFAULT_ADDRESS = "北京市东城区";
	private static final String TAG = "LocationClient";

	private final Handler handler;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			deliver();
			// Any positive span repeats the fix here, while the Baidu SDK gives a single fix for
			// spans under 1000 ms.
			if (started && option.scanSpan > 0) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	private final Runnable request = new Runnable() {
		@Override
		public void run() {
			deliver();
		}
	};

	public LocationClient(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option != null ? option : new LocationClientOption();
	}

	/** Starts locating: the first fix follows on the main thread, then one every scan span if it is set. */
	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(scan);
	}

	/** Stops locating; fixes not yet delivered are dropped. Safe to call twice or from a listener. */
	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
		handler.removeCallbacks(request);
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for one more fix; ignored while the client is not started. */
	public void requestLocation() {
		if (started) {
			handler.post(request);
		} else {
			Log.w(TAG, "requestLocation: client is not started");
		}
	}

	private void deliver() {
		if (!started) {
			return;
		}
		BDLocation location = currentLocation();
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}

	private BDLocation currentLocation() {
		String setting = System.getProperty(PROP_LOCATION);
		String value = setting != null ? setting.trim() : DEFAULT_LOCATION;
		if (value.equalsIgnoreCase("none")) {
			return null;
		}
		String[] parts = value.split(",");
		try {
			if (parts.length != 2) {
				throw new NumberFormatException(value);
			}
			double latitude = Double.parseDouble(parts[0].trim());
			double longitude = Double.parseDouble(parts[1].trim());
			float radius = Float.parseFloat(System.getProperty(PROP_RADIUS, DEFAULT_RADIUS).trim());
			String address = null;
			if ("all".equals(option.addrType)) {
				address = System.getProperty(PROP_ADDRESS, setting == null ? DEFAULT_ADDRESS : null);
			}
			return new BDLocation(latitude, longitude, radius, address);
		} catch (NumberFormatException e) {
			Log.w(TAG, "no fix: cannot read " + PROP_LOCATION + "=" + value + " / " + PROP_RADIUS + " as numbers");
			return null;
		}
	}
}
