/*
 * Serializable list of CourseVO objects, adding nothing to ArrayList.
 */
package com.lorrorex.mobile.model;

import com.lorrorex.common.vo.ec.CourseVO;

import java.util.ArrayList;

public class CourseList extends ArrayList<CourseVO> implements Entity
{

	private static final long serialVersionUID = 1L;
	
}
