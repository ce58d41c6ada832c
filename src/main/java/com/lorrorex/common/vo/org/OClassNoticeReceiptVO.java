/*
 * Serializable bean for one receipt row: its own id, the noticeId it answers, the user's id, name
 * and mobile, the baby's name and gender, and a receipt flag.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;

/**
 * 通知回执
 */
public class OClassNoticeReceiptVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long noticeId;
	private Long userId;
	private String userName;
	private String mobile;
	private String babyName;
	/**
	 * Integer code with no enum here; any value or null is accepted.
	 */
	private Integer babyGender;
	/**
	 * Boxed Boolean: null is a third state distinct from false, and unboxing it while null throws
	 * NullPointerException.
	 */
	private Boolean receipt;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(Long noticeId) {
		this.noticeId = noticeId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getBabyName() {
		return babyName;
	}

	public void setBabyName(String babyName) {
		this.babyName = babyName;
	}

	public Integer getBabyGender() {
		return babyGender;
	}

	public void setBabyGender(Integer babyGender) {
		this.babyGender = babyGender;
	}

	public Boolean getReceipt() {
		return receipt;
	}

	public void setReceipt(Boolean receipt) {
		this.receipt = receipt;
	}
}
