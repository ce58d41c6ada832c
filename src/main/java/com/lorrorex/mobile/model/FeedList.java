/*
 * Serializable list of PlinItem objects, adding nothing to ArrayList.
 */
package com.lorrorex.mobile.model;

import com.lorrorex.mobile.parser.PlinItem;

import java.util.ArrayList;

public class FeedList extends ArrayList<PlinItem> implements Entity
{

	private static final long serialVersionUID = 1L;
	
}
