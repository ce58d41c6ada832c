/*
 * Serializable holder for a category id, a name and its list of CategoryItem entries.
 */
package com.lorrorex.mobile.model;

import java.util.ArrayList;

public class Category implements Entity
{
	
	private static final long serialVersionUID = 1L;
	
	private int id;
	
	private String name;
	
	/**
	 * 章成员
	 */
	private ArrayList<CategoryItem> items;

	public Category()
	{
	}
	
	/**
	 * Stores the given list itself, so later changes to that list show through getItems. The
	 * no-argument constructor leaves items null.
	 */
	public Category(int id, String name, ArrayList<CategoryItem> items)
	{
		this.id = id;
		this.name = name;
		this.items = items;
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

	public ArrayList<CategoryItem> getItems()
	{
		return items;
	}

	public void setItems(ArrayList<CategoryItem> items)
	{
		this.items = items;
	}
	
}
