/*
 * Serializable bean for one teaching location: map latitude and longitude plus an address string;
 * TeacherVO keeps a list of these in positions.
 */
package com.lorrorex.common.vo.ec;

import java.io.Serializable;

/**
 * 老师的授课地点
 */
public class TeacherPositionVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Double maplatitude;
	private Double maplongitude;
	/**
	 * Not derived from the coordinates; both are set separately.
	 */
	private String address;

	public Double getMaplatitude() {
		return maplatitude;
	}

	public void setMaplatitude(Double maplatitude) {
		this.maplatitude = maplatitude;
	}

	public Double getMaplongitude() {
		return maplongitude;
	}

	public void setMaplongitude(Double maplongitude) {
		this.maplongitude = maplongitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
