// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): how a LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
	/**
	 * openGps and coorType are never read in this stub, unlike in the Baidu SDK.
	 */
	boolean openGps;
	String addrType;
	String coorType;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** "all" asks for the address with each fix. */
	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** Milliseconds between fixes after start(); 0 (unset) gives one fix per start/requestLocation. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
