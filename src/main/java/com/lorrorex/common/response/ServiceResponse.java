/*
 * Generic serializable result envelope: a status code string, a message and a payload of type T,
 * each null until its setter runs.
 */
package com.lorrorex.common.response;

import java.io.Serializable;

/**
 * 服务端统一返回结构：code 为 "000000" 表示成功，data 为返回数据
 */
public class ServiceResponse<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String message;
	/**
	 * Set independently of code, so data may be null even on success.
	 */
	private T data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
