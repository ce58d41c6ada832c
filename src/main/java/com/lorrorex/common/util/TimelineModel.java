/*
 * Serializable group for a timeline: two string labels plus a list of entries of type T.
 */
package com.lorrorex.common.util;

import java.io.Serializable;
import java.util.List;

/**
 * 时间轴分组：time/title 为分组标题，vos 为该组的条目
 */
public class TimelineModel<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time;
	private String title;
	/**
	 * Stored by reference: the caller's list and getVos share the same object.
	 */
	private List<T> vos;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<T> getVos() {
		return vos;
	}

	public void setVos(List<T> vos) {
		this.vos = vos;
	}
}
