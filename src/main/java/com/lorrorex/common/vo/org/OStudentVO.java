/*
 * Serializable bean for one student row: class id and name, baby id, name, nickname, gender,
 * mobile, a sign flag and six Integer counters of schedules and make-ups. Every value is stored as
 * given and may be null.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;

/**
 * 学员（报班、签到、课时统计）
 */
public class OStudentVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long classId;
	private Long babyId;
	private String className;
	private String name;
	private String nickName;
	/**
	 * Integer code with no enum in this class.
	 */
	private Integer gender;
	private String mobile;
	/**
	 * Boxed Boolean, so null is a third state; unboxing it while null throws.
	 */
	private Boolean signFlag;
	/**
	 * The six counters are independent setters and none is computed from another here; a screen
	 * showing, say, schedulenum 10 and hadschedulenum 4 must work out 10 - 4 = 6 itself and guard
	 * each operand against null first.
	 */
	private Integer regScheduleNum;
	private Integer arrScheduleNum;
	private Integer schedulenum;
	/**
	 * schedulenumEmpty is its own field, not derived from schedulenum.
	 */
	private Integer schedulenumEmpty;
	private Integer makeupNum;
	private Integer hadschedulenum;

	public Long getClassId() {
		return classId;
	}

	public void setClassId(Long classId) {
		this.classId = classId;
	}

	public Long getBabyId() {
		return babyId;
	}

	public void setBabyId(Long babyId) {
		this.babyId = babyId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Boolean getSignFlag() {
		return signFlag;
	}

	public void setSignFlag(Boolean signFlag) {
		this.signFlag = signFlag;
	}

	public Integer getRegScheduleNum() {
		return regScheduleNum;
	}

	public void setRegScheduleNum(Integer regScheduleNum) {
		this.regScheduleNum = regScheduleNum;
	}

	public Integer getArrScheduleNum() {
		return arrScheduleNum;
	}

	public void setArrScheduleNum(Integer arrScheduleNum) {
		this.arrScheduleNum = arrScheduleNum;
	}

	public Integer getSchedulenum() {
		return schedulenum;
	}

	public void setSchedulenum(Integer schedulenum) {
		this.schedulenum = schedulenum;
	}

	public Integer getSchedulenumEmpty() {
		return schedulenumEmpty;
	}

	public void setSchedulenumEmpty(Integer schedulenumEmpty) {
		this.schedulenumEmpty = schedulenumEmpty;
	}

	public Integer getMakeupNum() {
		return makeupNum;
	}

	public void setMakeupNum(Integer makeupNum) {
		this.makeupNum = makeupNum;
	}

	public Integer getHadschedulenum() {
		return hadschedulenum;
	}

	public void setHadschedulenum(Integer hadschedulenum) {
		this.hadschedulenum = hadschedulenum;
	}
}
