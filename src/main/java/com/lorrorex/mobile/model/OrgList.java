/*
 * Serializable list of OrgVO objects, adding nothing to ArrayList.
 */
package com.lorrorex.mobile.model;

import com.lorrorex.common.vo.ec.OrgVO;

import java.util.ArrayList;

public class OrgList extends ArrayList<OrgVO> implements Entity
{

	private static final long serialVersionUID = 1L;
	
}
