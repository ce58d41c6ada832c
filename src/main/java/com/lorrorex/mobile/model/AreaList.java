/*
 * Holds BaseAreaVO objects as a serializable list. getChildren2 copies the children of the element
 * at a given index into a new AreaList that shares the child objects.
 */
package com.lorrorex.mobile.model;

import com.lorrorex.common.vo.baac.BaseAreaVO;

import java.util.ArrayList;

public class AreaList extends ArrayList<BaseAreaVO> implements Entity {

	private static final long serialVersionUID = 1L;

	public void addArea(BaseAreaVO area) {
		AreaList areaList = this;
		areaList.add(area);
	}
	
	public AreaList getChildren2(int i){
		
		ArrayList<BaseAreaVO> tmp = (ArrayList<BaseAreaVO>)this.get(i).getChildren();
		AreaList newArea = new AreaList();
		for(BaseAreaVO ba : tmp){
			newArea.add(ba);
		}
		return newArea;
	}
	
}
