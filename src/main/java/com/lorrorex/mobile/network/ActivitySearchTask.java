/*
 * Builds a paged GET request for the activity search endpoint and passes responses to a
 * PlinListParser. Either constructor sets paging and city; the longer one also sets sort and
 * optional filters. Each filter is left out of the query when it is zero or empty. The q parameter
 * always starts with a fixed actstatus=9 term and the city, then adds any set filters as
 * semicolon-separated key=value pairs.
 */
package com.lorrorex.mobile.network;

import android.content.res.AssetManager;
import android.net.Uri;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.parser.PlinListParser;
import com.lorrorex.mobile.parser.StreamParser;

/**
 * 活动搜索列表任务。
 */
public class ActivitySearchTask extends ParsingRequestTask {
	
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
	
	/**
	 * Sets only paging and city; the filters keep their 0 or null defaults, so createRequest adds
	 * none of them and uses the default sort.
	 */
	public ActivitySearchTask(AssetManager assets, String city, int size, int start) {
		setExclusive(false);
		this.city = city;
		this.size = size;
		this.start = start;
	}
	
	public ActivitySearchTask(String city, int size, int start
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
		// Example: start=20, size=10, sortBy null, sortOrder "asc", city X, mainType 3 gives
		// ...?start=20&size=10&sortBy=id&sortOrder=asc&q=actstatus=9;city=X;mtype=3.
		StringBuffer url = new StringBuffer("http://www.eduportal.example")
			.append("/knco/activity/findactivitysbyparams.do")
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
		
		// The city is appended as given, without encoding.
		url.append("&q=actstatus=9;city=").append(city);
		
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
		// Only the search text is percent-encoded, so a ; or = inside it cannot split the q filter
		// into extra terms.
		if(searchText != null && !"".equals(searchText)) {
			url.append(";searchtext=").append(Uri.encode(searchText));
		}
		
		return new HttpGet(url.toString());
	}
	
	@Override
	public StreamParser<?> getParser() {
		return new PlinListParser();
	}

	@Override
	protected String getResourceId() {
		return null;
	}
}
