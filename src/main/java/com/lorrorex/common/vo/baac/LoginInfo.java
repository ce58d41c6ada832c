/*
 * Serializable bean for a login: the account and password, the userId, userName and userHeader, a
 * channelId and two Integer type codes. LorrorexApplication keeps one instance as shared state
 * through setLoginInfo and getLoginInfo.
 */
package com.lorrorex.common.vo.baac;

import java.io.Serializable;

/**
 * 登录信息
 */
public class LoginInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;
	private String password;
	/**
	 * Boxed Long, so an unset id is null rather than 0; unboxing it while null throws.
	 */
	private Long userId;
	private String userName;
	private String userHeader;
	private String channelId;
	/**
	 * logontype and userType are plain Integer codes with no enum or range check here.
	 */
	private Integer logontype;
	private Integer userType;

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

	public String getUserHeader() {
		return userHeader;
	}

	public void setUserHeader(String userHeader) {
		this.userHeader = userHeader;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public Integer getLogontype() {
		return logontype;
	}

	public void setLogontype(Integer logontype) {
		this.logontype = logontype;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}
}
