/*
 * Serializable unit with an id, name, code and description, plus a list of Lesson objects, each of
 * which can in turn refer back to a Unit.
 */
package com.lorrorex.mobile.model;

import java.util.ArrayList;

/**
 * 工作单元
 * 
 */
public class Unit implements Entity
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 单元序号
	 */
	private int id;
	
	/**
	 * 单元标题
	 */
	private String name;
	
	/**
	 * 单元标识
	 */
	private String code;
	
	/**
	 * 单元描述文字
	 */
	private String description;

	/**
	 * 小节成员
	 */
	private ArrayList<Lesson> lessons;

	/**
	 * Both constructors leave lessons null until setLessons is called, so callers of getLessons
	 * must handle null.
	 */
	public Unit()
	{
	}
	
	public Unit(int id, String name, String code, String description)
	{
		this.id = id;
		this.name = name;
		this.code = code;
		this.description = description;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Returns the stored list itself, so edits made through it change this unit.
	 */
	public ArrayList<Lesson> getLessons()
	{
		return lessons;
	}

	public void setLessons(ArrayList<Lesson> lessons)
	{
		this.lessons = lessons;
	}
	
}
