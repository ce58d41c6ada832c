/*
 * Serializable bean for one account user: id, login account and password, phone, nickname, address
 * and map coordinates. Each field is a nullable wrapper or String with a plain getter and setter,
 * and nothing is validated.
 */
package com.lorrorex.common.vo.baac;

import java.io.Serializable;

/**
 * 账户用户
 */
public class AccoUserVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, null until set; auto-unboxing it while null throws NullPointerException.
	 */
	private Long id;
	private String account;
	private String password;
	private String mobilephone;
	private String nickname;
	private String detailedaddress;
	/**
	 * Latitude and longitude are set separately, so one can be null while the other is not.
	 */
	private Double maplatitude;
	private Double maplongitude;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getDetailedaddress() {
		return detailedaddress;
	}

	public void setDetailedaddress(String detailedaddress) {
		this.detailedaddress = detailedaddress;
	}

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
}
