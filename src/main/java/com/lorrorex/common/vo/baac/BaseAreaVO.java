/*
 * Serializable tree of areas: each node has an id, a name, an Integer type and a list of child
 * nodes of this same class.
 */
package com.lorrorex.common.vo.baac;

import java.io.Serializable;
import java.util.List;

/**
 * 区域（区县、商圈），children 为下级区域
 */
public class BaseAreaVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private Integer type;
	/**
	 * Depth is unbounded; serializing a node writes its whole subtree with it.
	 */
	private List<BaseAreaVO> children;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public List<BaseAreaVO> getChildren() {
		return children;
	}

	public void setChildren(List<BaseAreaVO> children) {
		this.children = children;
	}
}
