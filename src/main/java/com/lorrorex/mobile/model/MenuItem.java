/*
 * Serializable navigation entry that pairs an integer id with a title and a URL string, set by the
 * constructor or by setters.
 */
package com.lorrorex.mobile.model;

/**
 * 导航字典对象
 * 
 */
public class MenuItem implements Entity {

	/**
	 * Fixed explicitly, unlike the 1L used by the other model classes. It must stay the same for
	 * previously serialized instances to deserialize.
	 */
	private static final long serialVersionUID = 340752997661039996L;
	/**
	 * 导航键
	 */
	private int id;
	
	/**
	 * 导航名称
	 */
	private String title;
	
	/**
	 * 导航URL
	 */
	private String url;
	
	public MenuItem() {
	}
	
	public MenuItem(int id, String title, String url) {
		this.id = id;
		this.title = title;
		this.url = url;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
