/*
 * Serializable bean describing one course: name, two description texts, a file key, address, an
 * age range, two contact numbers, an org id, map coordinates and one nested OCourseClassVO.
 * LorrorexApplication holds one of these in currentCourse.
 */
package com.lorrorex.common.vo.ec;

import com.lorrorex.common.vo.org.OCourseClassVO;

import java.io.Serializable;

/**
 * 课程
 */
public class CourseVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String coursedes;
	private String coursecontent;
	/**
	 * A single key string; this class neither splits nor checks it.
	 */
	private String filekey;
	private String address;
	/**
	 * youngestage and largeage are separate nullable Integers, each set on its own.
	 */
	private Integer youngestage;
	private Integer largeage;
	/**
	 * Spelled moble here; bean tools expose it as the property moble, not mobile as in OrgVO and
	 * TeacherVO.
	 */
	private String moble;
	private String phone;
	private Long orgid;
	private Double maplatitude;
	private Double maplongitude;
	/**
	 * Nested and serialized along with the course, so OCourseClassVO must stay Serializable or
	 * writing a CourseVO with a class set throws NotSerializableException.
	 */
	private OCourseClassVO currentClass;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoursedes() {
		return coursedes;
	}

	public void setCoursedes(String coursedes) {
		this.coursedes = coursedes;
	}

	public String getCoursecontent() {
		return coursecontent;
	}

	public void setCoursecontent(String coursecontent) {
		this.coursecontent = coursecontent;
	}

	public String getFilekey() {
		return filekey;
	}

	public void setFilekey(String filekey) {
		this.filekey = filekey;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Integer getYoungestage() {
		return youngestage;
	}

	public void setYoungestage(Integer youngestage) {
		this.youngestage = youngestage;
	}

	public Integer getLargeage() {
		return largeage;
	}

	public void setLargeage(Integer largeage) {
		this.largeage = largeage;
	}

	public String getMoble() {
		return moble;
	}

	public void setMoble(String moble) {
		this.moble = moble;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Long getOrgid() {
		return orgid;
	}

	public void setOrgid(Long orgid) {
		this.orgid = orgid;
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

	public OCourseClassVO getCurrentClass() {
		return currentClass;
	}

	public void setCurrentClass(OCourseClassVO currentClass) {
		this.currentClass = currentClass;
	}
}
