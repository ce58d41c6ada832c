/*
 * Serializable list of BaseHotSearchVO objects, adding nothing to ArrayList.
 */
package com.lorrorex.mobile.model;

import com.lorrorex.common.vo.baac.BaseHotSearchVO;

import java.util.ArrayList;

public class HotSearchList extends ArrayList<BaseHotSearchVO> implements Entity
{

	private static final long serialVersionUID = 1L;
	
}
