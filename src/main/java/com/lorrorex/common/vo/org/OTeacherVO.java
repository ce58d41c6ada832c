/*
 * Serializable bean for one teacher in a class: techid, name, nickName and mobile.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;

/**
 * 班级老师
 */
public class OTeacherVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Same name and Long type as TeacherVO.techid, but the two classes are unrelated types with no
	 * conversion here.
	 */
	private Long techid;
	private String name;
	private String nickName;
	private String mobile;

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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
