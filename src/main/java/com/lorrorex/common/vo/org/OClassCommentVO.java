/*
 * Serializable bean for one class comment: the course, class, schedule, regclassid and user ids,
 * the user's name, comment text and time, an anonymous flag, three BigDecimal scores msxf, fwtd
 * and shpj, and averageScore.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 课堂评价
 */
public class OClassCommentVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long courseid;
	private Long classid;
	private Long scheduleid;
	private Long regclassid;
	private Long userid;
	private String userName;
	private String comment;
	/**
	 * Date is mutable and kept by reference, so changing the object returned by getCommentTime
	 * changes this bean too.
	 */
	private Date commentTime;
	/**
	 * Boxed Boolean with three states: true, false and null when unset.
	 */
	private Boolean anonymous;
	/**
	 * Compare scores with compareTo, not equals: BigDecimal.equals counts scale, so 4.0 and 4.00
	 * are unequal.
	 */
	private BigDecimal msxf;
	private BigDecimal fwtd;
	private BigDecimal shpj;
	/**
	 * Stored as given; this class does not compute it from msxf, fwtd and shpj, so it changes only
	 * through setAverageScore.
	 */
	private BigDecimal averageScore;

	public Long getCourseid() {
		return courseid;
	}

	public void setCourseid(Long courseid) {
		this.courseid = courseid;
	}

	public Long getClassid() {
		return classid;
	}

	public void setClassid(Long classid) {
		this.classid = classid;
	}

	public Long getScheduleid() {
		return scheduleid;
	}

	public void setScheduleid(Long scheduleid) {
		this.scheduleid = scheduleid;
	}

	public Long getRegclassid() {
		return regclassid;
	}

	public void setRegclassid(Long regclassid) {
		this.regclassid = regclassid;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Date getCommentTime() {
		return commentTime;
	}

	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}

	public Boolean getAnonymous() {
		return anonymous;
	}

	public void setAnonymous(Boolean anonymous) {
		this.anonymous = anonymous;
	}

	public BigDecimal getMsxf() {
		return msxf;
	}

	public void setMsxf(BigDecimal msxf) {
		this.msxf = msxf;
	}

	public BigDecimal getFwtd() {
		return fwtd;
	}

	public void setFwtd(BigDecimal fwtd) {
		this.fwtd = fwtd;
	}

	public BigDecimal getShpj() {
		return shpj;
	}

	public void setShpj(BigDecimal shpj) {
		this.shpj = shpj;
	}

	public BigDecimal getAverageScore() {
		return averageScore;
	}

	public void setAverageScore(BigDecimal averageScore) {
		this.averageScore = averageScore;
	}
}
