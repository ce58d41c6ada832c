/*
 * Serializable bean for one teacher: techid, name, graduate, techdes, years of teaching, content
 * text, contact numbers, an address with coordinates, and a list of TeacherPositionVO locations.
 * LorrorexApplication exposes one through getCurrentTeacher.
 */
package com.lorrorex.common.vo.ec;

import java.io.Serializable;
import java.util.List;

/**
 * 老师
 */
public class TeacherVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long techid;
	private String name;
	private String graduate;
	private String techdes;
	/**
	 * Nullable Integer; unboxing it into an int while null throws NullPointerException.
	 */
	private Integer techyears;
	private String content;
	private String mobile;
	private String phone;
	/**
	 * This single address and coordinate pair is stored apart from positions; neither is derived
	 * from the other.
	 */
	private String address;
	private Double maplatitude;
	private Double maplongitude;
	/**
	 * Stored by reference and serialized with the teacher, so each element's class must stay
	 * Serializable; both a null list and an empty list are possible.
	 */
	private List<TeacherPositionVO> positions;

	public Long getTechid() {
		return techid;
	}

	public void setTechid(Long techid) {
		this.techid = techid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGraduate() {
		return graduate;
	}

	public void setGraduate(String graduate) {
		this.graduate = graduate;
	}

	public String getTechdes() {
		return techdes;
	}

	public void setTechdes(String techdes) {
		this.techdes = techdes;
	}

	public Integer getTechyears() {
		return techyears;
	}

	public void setTechyears(Integer techyears) {
		this.techyears = techyears;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public List<TeacherPositionVO> getPositions() {
		return positions;
	}

	public void setPositions(List<TeacherPositionVO> positions) {
		this.positions = positions;
	}
}
