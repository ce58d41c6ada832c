/*
 * Serializable bean for one scheduled lesson: its id, class, course and regClassId ids, a title,
 * an Integer times, start and end dates, and finishFlag and transfer flags. LorrorexApplication
 * caches lists of these in scheduleMap.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;
import java.util.Date;

/**
 * 课程表中的一次课
 */
public class OCourseScheduleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long classid;
	private Long courseid;
	/**
	 * Named regClassId here but regclassid in OClassCommentVO; bean tools that match by property
	 * name treat them as different properties.
	 */
	private Long regClassId;
	private String title;
	private Integer times;
	/**
	 * start and end are independent mutable Dates kept by reference, each set on its own.
	 */
	private Date start;
	private Date end;
	/**
	 * Both flags are boxed Booleans and may be null.
	 */
	private Boolean finishFlag;
	private Boolean transfer;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getClassid() {
		return classid;
	}

	public void setClassid(Long classid) {
		this.classid = classid;
	}

	public Long getCourseid() {
		return courseid;
	}

	public void setCourseid(Long courseid) {
		this.courseid = courseid;
	}

	public Long getRegClassId() {
		return regClassId;
	}

	public void setRegClassId(Long regClassId) {
		this.regClassId = regClassId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getTimes() {
		return times;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public Boolean getFinishFlag() {
		return finishFlag;
	}

	public void setFinishFlag(Boolean finishFlag) {
		this.finishFlag = finishFlag;
	}

	public Boolean getTransfer() {
		return transfer;
	}

	public void setTransfer(Boolean transfer) {
		this.transfer = transfer;
	}
}
