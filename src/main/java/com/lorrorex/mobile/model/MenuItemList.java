/*
 * Serializable list of MenuItem objects, adding nothing to ArrayList.
 */
package com.lorrorex.mobile.model;

import java.util.ArrayList;

public class MenuItemList extends ArrayList<MenuItem> implements Entity
{

	private static final long serialVersionUID = 1L;
	
}
