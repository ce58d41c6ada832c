/*
 * Serializable lesson record with an id, name, remark, note, count and a Unit reference. Its two
 * full constructors differ in whether the Unit is passed in or built from a count.
 */
package com.lorrorex.mobile.model;

public class Lesson implements Entity
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 课时序号
	 */
	private int id;
	
	/**
	 * 课时标题
	 */
	private String name;
	
	/**
	 * 单元标识
	 */
	private Unit unit;
   
	/**
	 * 课时备注
	 */
	private String remark;
	
	/**
	 * 小节标题
	 */
	private String note;
	
	private int count;

	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public Lesson() {
	}
	 
	public Lesson(int id, String name, Unit unit, String remark, String note) {
		this.id = id;
		this.name = name;
		this.unit = unit;
		this.remark = remark;
		this.note = note;
	}

	/**
	 * Builds a new Unit whose id is the count and stores the count as well. For example, Lesson(1,
	 * "x", 5, r, n) gives getCount() 5 and getUnit().getId() 5. The Unit's other fields stay
	 * unset, and the other constructors leave count at 0.
	 */
	public Lesson(int id, String name, int count, String remark, String note) {
		this.id = id;
		this.name = name;
		Unit tmp = new Unit();
		tmp.setId(count);
		this.count = count;
		this.unit = tmp;
		this.remark = remark;
		this.note = note;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Unit getUnit() {
		return unit;
	}

	public void setUnit(Unit unit) {
		this.unit = unit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	
}
