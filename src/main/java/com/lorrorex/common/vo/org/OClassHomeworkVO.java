/*
 * Serializable bean for one homework notice: class id and name, schedule and teacher names, notice
 * time, text content and filekeys. Its fields match OClassNoticeVO apart from that class's id and
 * receipt.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;
import java.util.Date;

/**
 * 课后作业
 */
public class OClassHomeworkVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long classid;
	private String className;
	private String scheduleName;
	private String teacherName;
	/**
	 * Mutable Date kept by reference; the getter hands back the same object.
	 */
	private Date noticeTime;
	private String content;
	/**
	 * One String for all keys; no splitting happens in this class.
	 */
	private String filekeys;

	public Long getClassid() {
		return classid;
	}

	public void setClassid(Long classid) {
		this.classid = classid;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public Date getNoticeTime() {
		return noticeTime;
	}

	public void setNoticeTime(Date noticeTime) {
		this.noticeTime = noticeTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFilekeys() {
		return filekeys;
	}

	public void setFilekeys(String filekeys) {
		this.filekeys = filekeys;
	}
}
