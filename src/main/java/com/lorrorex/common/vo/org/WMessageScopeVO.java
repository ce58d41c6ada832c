/*
 * Serializable bean pairing an orgId and an Integer type with one user's name and id.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;

/**
 * 消息范围：消息发给哪个组织下的哪个用户
 */
public class WMessageScopeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long orgId;

	/**
	 * Integer code with no enum or range here; it may be null.
	 */
	private Integer type;

	private String userName;

	private Long userId;

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
