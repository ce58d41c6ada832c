/*
 * Serializable bean for one class record: id, class id and name, schedule and teacher names, the
 * record time trackTime, content and filekeys. It matches OClassNoticeVO's layout except for
 * trackTime in place of noticeTime and no receipt flag.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;
import java.util.Date;

/**
 * 课堂记录
 */
public class OClassTrackVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long classid;
	private String className;
	private String scheduleName;
	private String teacherName;
	/**
	 * Mutable Date kept by reference; copy it before changing it if this bean must stay unchanged.
	 */
	private Date trackTime;
	private String content;
	/**
	 * One String for all keys; nothing here splits it.
	 */
	private String filekeys;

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

	public Date getTrackTime() {
		return trackTime;
	}

	public void setTrackTime(Date trackTime) {
		this.trackTime = trackTime;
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
