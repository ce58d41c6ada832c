/*
 * Serializable wrapper for one search text string, null until setSearchtext is called.
 */
package com.lorrorex.common.vo.baac;

import java.io.Serializable;

/**
 * 热门搜索词
 */
public class BaseHotSearchVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String searchtext;

	public String getSearchtext() {
		return searchtext;
	}

	public void setSearchtext(String searchtext) {
		this.searchtext = searchtext;
	}
}
