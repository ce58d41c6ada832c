/*
 * Serializable list of TeacherVO objects, adding nothing to ArrayList.
 */
package com.lorrorex.mobile.model;

import com.lorrorex.common.vo.ec.TeacherVO;

import java.util.ArrayList;

public class TeacherList extends ArrayList<TeacherVO> implements Entity
{

	private static final long serialVersionUID = 1L;
	
}
