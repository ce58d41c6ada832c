/*
 * Serializable bean for a course's current class: two BigDecimal prices, two Integer counts and a
 * begin time; CourseVO nests one as currentClass.
 */
package com.lorrorex.common.vo.org;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 课程的当前班级（价格、课时、开课时间）
 */
public class OCourseClassVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * totalprice and baseprice are set independently; this class does not derive one from the
	 * other or from sumtime and classcount.
	 */
	private BigDecimal totalprice;
	private BigDecimal baseprice;
	private Integer sumtime;
	private Integer classcount;
	/**
	 * Mutable Date held by reference.
	 */
	private Date begintime;

	public BigDecimal getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(BigDecimal totalprice) {
		this.totalprice = totalprice;
	}

	public BigDecimal getBaseprice() {
		return baseprice;
	}

	public void setBaseprice(BigDecimal baseprice) {
		this.baseprice = baseprice;
	}

	public Integer getSumtime() {
		return sumtime;
	}

	public void setSumtime(Integer sumtime) {
		this.sumtime = sumtime;
	}

	public Integer getClasscount() {
		return classcount;
	}

	public void setClasscount(Integer classcount) {
		this.classcount = classcount;
	}

	public Date getBegintime() {
		return begintime;
	}

	public void setBegintime(Date begintime) {
		this.begintime = begintime;
	}
}
