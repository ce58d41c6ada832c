/*
 * Builds a paged, filtered GET request for organization search and parses results with an
 * OrgListParser. The sort field defaults to clicknum and the order to desc when either is null or
 * empty. The q parameter begins with the city term. Each numeric filter is appended only when
 * nonzero, and the search text only when non-empty, all as semicolon-separated key=value pairs.
 */
package com.lorrorex.mobile.network;

import android.content.res.AssetManager;
import android.net.Uri;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.parser.OrgListParser;
import com.lorrorex.mobile.parser.StreamParser;

/**
 * 机构搜索列表任务。
 */
public class OrgSearchTask extends ParsingRequestTask {
	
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
	 * Short form: paging and city only, so no filters are sent and sorting falls back to clicknum
	 * desc.
	 */
	public OrgSearchTask(AssetManager assets, String city, int size, int start) {
		this.assets = assets;
		setExclusive(false);
		this.city = city;
		this.size = size;
		this.start = start;
	}
	
	public OrgSearchTask(String city, int size, int start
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
			.append("/ec/org/findorgs.q")
		    .append("?start=").append(start)
		    .append("&size=").append(size)
		    .append("&sortBy=");
		
		// Example: sortBy "" and sortOrder null give sortBy=clicknum&sortOrder=desc; a caller's
		// own value is used as given, unencoded.
		if(sortBy == null || "".equals(sortBy)) {
			url.append("clicknum");
		} else {
			url.append(sortBy);
		}
		
		url.append("&sortOrder=");
		if(sortOrder == null || "".equals(sortOrder)) {
			url.append("desc");
		} else {
			url.append(sortOrder);
		}
		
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
		// Uri.encode keeps any ; or = in the search text from being read as new filter terms.
		if(searchText != null && !"".equals(searchText)) {
			url.append(";searchtext=").append(Uri.encode(searchText));
		}
		
		return new HttpGet(url.toString());
	}

	@Override
	public StreamParser<?> getParser() {
		return new OrgListParser();
	}

	@Override
	protected String getResourceId() {
		return null;
	}
}
