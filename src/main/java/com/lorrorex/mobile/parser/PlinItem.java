/*
 * Holds one entry of an activity list as a plain serializable bean. It has the default no-argument
 * constructor and one getter and setter per field, so fastjson can fill it by property name. All
 * fields start as null, and only keys present in the reply set them.
 */
package com.lorrorex.mobile.parser;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 活动列表条目
 */
public class PlinItem implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable while the field set remains compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	private String title;
	private String brief;
	private String picture;
	private String avatar;
	/**
	 * BigDecimal keeps prices and scores exact, with no binary rounding of the decimal values in
	 * the JSON.
	 */
	private BigDecimal promotionPrice;
	private BigDecimal score;
	private String website;
	/**
	 * The counts are boxed types, so a key absent from the JSON leaves null rather than zero;
	 * callers must check before unboxing into an int.
	 */
	private Integer shareCount;
	private Integer viewCount;
	/**
	 * startId, endId and the Long counts below follow the same rule and are null when the reply
	 * omits them.
	 */
	private Long startId;
	private Long endId;
	private Long totalCount;
	private Long limitCount;
	private String orgLogo;
	private String orgIntro;
	private Long userId;
	/**
	 * The coordinates are Double and null when the reply carries none, so a missing location can
	 * be told apart from 0,0.
	 */
	private Double latitude;
	private Double longitude;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public BigDecimal getPromotionPrice() {
		return promotionPrice;
	}

	public void setPromotionPrice(BigDecimal promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public Integer getShareCount() {
		return shareCount;
	}

	public void setShareCount(Integer shareCount) {
		this.shareCount = shareCount;
	}

	public Integer getViewCount() {
		return viewCount;
	}

	public void setViewCount(Integer viewCount) {
		this.viewCount = viewCount;
	}

	public Long getStartId() {
		return startId;
	}

	public void setStartId(Long startId) {
		this.startId = startId;
	}

	public Long getEndId() {
		return endId;
	}

	public void setEndId(Long endId) {
		this.endId = endId;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Long totalCount) {
		this.totalCount = totalCount;
	}

	public Long getLimitCount() {
		return limitCount;
	}

	public void setLimitCount(Long limitCount) {
		this.limitCount = limitCount;
	}

	public String getOrgLogo() {
		return orgLogo;
	}

	public void setOrgLogo(String orgLogo) {
		this.orgLogo = orgLogo;
	}

	public String getOrgIntro() {
		return orgIntro;
	}

	public void setOrgIntro(String orgIntro) {
		this.orgIntro = orgIntro;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
