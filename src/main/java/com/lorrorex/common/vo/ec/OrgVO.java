/*
 * Serializable bean for one organization: id, name, an Integer type, classtypenamestr, contact
 * person, mobile and phone, address, orgpdes, othercontent, lpic and map coordinates. All are
 * nullable and unvalidated; LorrorexApplication holds one in currentOrg.
 */
package com.lorrorex.common.vo.ec;

import java.io.Serializable;

/**
 * 机构
 */
public class OrgVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	/**
	 * An Integer code; no enum or range is defined in this class, so any int or null is accepted.
	 */
	private Integer type;
	/**
	 * Stored as one String, not a list; this class builds nothing from type.
	 */
	private String classtypenamestr;
	private String contactperson;
	private String mobile;
	private String phone;
	private String address;
	private String orgpdes;
	private String othercontent;
	private String lpic;
	/**
	 * Latitude and longitude are separate boxed Doubles and may be null independently; no range
	 * check is applied.
	 */
	private Double maplatitude;
	private Double maplongitude;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getClasstypenamestr() {
		return classtypenamestr;
	}

	public void setClasstypenamestr(String classtypenamestr) {
		this.classtypenamestr = classtypenamestr;
	}

	public String getContactperson() {
		return contactperson;
	}

	public void setContactperson(String contactperson) {
		this.contactperson = contactperson;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOrgpdes() {
		return orgpdes;
	}

	public void setOrgpdes(String orgpdes) {
		this.orgpdes = orgpdes;
	}

	public String getOthercontent() {
		return othercontent;
	}

	public void setOthercontent(String othercontent) {
		this.othercontent = othercontent;
	}

	public String getLpic() {
		return lpic;
	}

	public void setLpic(String lpic) {
		this.lpic = lpic;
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
