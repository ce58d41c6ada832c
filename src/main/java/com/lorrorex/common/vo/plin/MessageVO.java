/*
 * Serializable bean with message text messagecon and an int messagecount.
 */
package com.lorrorex.common.vo.plin;

import java.io.Serializable;

/**
 * 推送的一条消息：内容和未读条数
 */
public class MessageVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String messagecon;

	/**
	 * Primitive int: it defaults to 0 and cannot be null, so unset and zero look the same.
	 */
	private int messagecount;

	public String getMessagecon() {
		return messagecon;
	}

	public void setMessagecon(String messagecon) {
		this.messagecon = messagecon;
	}

	public int getMessagecount() {
		return messagecount;
	}

	public void setMessagecount(int messagecount) {
		this.messagecount = messagecount;
	}
}
