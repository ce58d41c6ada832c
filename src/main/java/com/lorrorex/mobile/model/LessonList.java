/*
 * Serializable list of Lesson objects, adding nothing to ArrayList.
 */
package com.lorrorex.mobile.model;

import java.util.ArrayList;

public class LessonList extends ArrayList<Lesson> implements Entity
{

	private static final long serialVersionUID = 1L;
	
}
