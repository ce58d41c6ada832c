/*
 * Builds a paged, filtered GET request for teacher search and parses results with a TeacherParser.
 * The q parameter always begins with a fixed state=2 term and the city, followed by any nonzero
 * numeric filters and any non-empty search text, separated by semicolons. Sort falls back to id
 * and desc when null or empty.
 */
package com.lorrorex.mobile.network;

import android.content.res.AssetManager;
import android.net.Uri;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.parser.StreamParser;
import com.lorrorex.mobile.parser.TeacherParser;

/**
 * 老师搜索列表任务。
 */
public class TeacherSearchTask extends ParsingRequestTask {
	
	private int size;
	private String city;
	private int start;
	private String sortBy;
	private String sortOrder;
	private int businessCircle;
	private int categoryType;
	private int mainType;
	private int district;
	private String searchText;
	private AssetManager assets;
	
	/**
	 * Only paging and city are set; the filters keep their zero or null defaults and are left out
	 * of the URL.
	 */
	public TeacherSearchTask(AssetManager assets, String city, int size, int start) {
		this.assets = assets;
		setExclusive(false);
		this.city = city;
		this.size = size;
		this.start = start;
	}

	public TeacherSearchTask(String city, int size, int start
			,String searchText, int categoryType, int mainType
			,int district, int businessCircle, String sortBy, String sortOrder) {
		setExclusive(false);
		this.city = city;
		this.size = size;
		this.start = start;
		this.searchText = searchText;
		this.categoryType = categoryType;
		this.mainType = mainType;
		this.district = district;
		this.businessCircle = businessCircle;
		
		this.sortBy = sortBy;
		this.sortOrder = sortOrder;
	}
	
	@Override
	public String getUrl() {
		return null;
	}

	@Override
	protected HttpUriRequest createRequest() {
		StringBuffer url = new StringBuffer("http://www.eduportal.example")
			.append("/ec/teacher/finds.do")
		    .append("?start=").append(start)
		    .append("&size=").append(size)
		    .append("&sortBy=");
		if(sortBy == null || "".equals(sortBy)) {
			url.append("id");
		} else {
			url.append(sortBy);
		}
		
		url.append("&sortOrder=");
		if(sortOrder == null || "".equals(sortOrder)) {
			url.append("desc");
		} else {
			url.append(sortOrder);
		}
		
		// Example: city X, categoryType 1, mainType 0, searchText "a b" gives
		// q=state=2;city=X;ltype=1;searchtext=a%20b, with mainType skipped because it is zero.
		url.append("&q=state=2;city=").append(city);
		
		if(categoryType != 0) {
			url.append(";ltype=").append(categoryType);
		}
		if(mainType != 0) {
			url.append(";mtype=").append(mainType);
		}
		if(district != 0) {
			url.append(";district=").append(district);
		}
		if(businessCircle != 0) {
			url.append(";businesscircle=").append(businessCircle);
		}
		
		// Null and empty text are treated alike: neither adds a searchtext term.
		if(searchText != null && !"".equals(searchText)) {
			url.append(";searchtext=").append(Uri.encode(searchText));
		}
		
		return new HttpGet(url.toString());
	}

	@Override
	public StreamParser<?> getParser() {
		return new TeacherParser();
	}

	@Override
	protected String getResourceId() {
		return null;
	}
}
