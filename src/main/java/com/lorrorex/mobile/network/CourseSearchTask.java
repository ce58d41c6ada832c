/*
 * Builds a paged, filtered GET request against the same online course endpoint as the course list,
 * and parses results with a CourseParser. Sort field and order default to id and desc when null or
 * empty. Each numeric filter is added only when nonzero, and search text only when non-empty. A
 * default stream is read from a bundled course list JSON in the assets, as in the list task.
 */
package com.lorrorex.mobile.network;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.parser.CourseParser;
import com.lorrorex.mobile.parser.StreamParser;

/**
 * 精品课程搜索任务
 */
public class CourseSearchTask extends ParsingRequestTask {
	
	private int size;
	private String city;
	private int start;
	private String sortBy;
	private String sortOrder;
	private AssetManager assets;
	
	private int businessCircle;
	private int categoryType;
	private int mainType;
	private int district;
	private String searchText;
	
	/**
	 * Keeps assets for openDefaultStream and sets only paging and city, so the request carries no
	 * filters and the default sort.
	 */
	public CourseSearchTask(AssetManager assets, String city, int size, int start) {
		this.assets = assets;
		setExclusive(false);
		this.city = city;
		this.size = size;
		this.start = start;
	}
	
	public CourseSearchTask(String city, int size, int start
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
				.append("/ec/course/online/finds.q")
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
		
		// Here q starts directly with the city term, and the city value is not encoded. Example:
		// city X, categoryType 5, district 2 gives q=city=X;ltype=5;district=2.
		url.append("&q=city=").append(city);
		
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
		// Search text goes through Uri.encode so its own ; or = stay inside the searchtext value.
		if(searchText != null && !"".equals(searchText)) {
			url.append(";searchtext=").append(Uri.encode(searchText));
		}
		
		return new HttpGet(url.toString());
	}

	@Override
	public StreamParser<?> getParser() {
		return new CourseParser();
	}

	@Override
	protected InputStream openDefaultStream() {
		InputStream inputStream = null;
		// An IOException is printed and null is returned.
		try {
			inputStream = assets.open("json/RecommendedCourseList.json"); //默认课程列表
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	@Override
	protected String getResourceId() {
		return null;
	}
}
