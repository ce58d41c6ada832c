/*
 * Serializable holder for an error reply whose fields Jackson writes under snake_case names such
 * as error_code and error_description. OAuth2Errors fills it, and plain getters and setters expose
 * each field.
 */
package com.lorrorex.oauth.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 服务端错误响应的信息描述
 * 
 */
public class ErrorResponse implements Serializable
{
	private static final long serialVersionUID = -1452583643275719499L;

	/**
	 * Holds the short error text looked up by errorCode, not a number; it stays null when the
	 * bundle has no text for that code.
	 */
	@JsonProperty("error")
	private String error; // OAuth错误代码

	@JsonProperty("error_code")
	private int errorCode; // OAuth错误代码

	@JsonProperty("error_uri")
	private String errorUri; // 错误的详细描述链接

	@JsonProperty("error_description")
	private String errorDescription; // 错误描述

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorUri() {
		return errorUri;
	}

	public void setErrorUri(String errorUri) {
		this.errorUri = errorUri;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

}
