/*
 * Carries the latest version number and the download URL as strings filled in by VersionParser;
 * both stay null until set, and the class implements Serializable.
 */
package com.lorrorex.mobile.widget;

import java.io.Serializable;

/**
 * 版本信息（latest_version.xml）：versionCode 为版本号，downloadUrl 为安装包地址
 */
public class HeaderView implements Serializable {

	private static final long serialVersionUID = 1L;

	private String versionCode;
	private String downloadUrl;

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
}
