/*
 * Requests hot search keywords for a given type id, capped by a fixed maximum length, and parses
 * them with a HotSearchParser. A default stream comes from a bundled keyword list JSON in the
 * assets.
 */
package com.lorrorex.mobile.network;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.parser.HotSearchParser;
import com.lorrorex.mobile.parser.StreamParser;

/**
 * 热门搜索关键字获取。
 */
public class HotSearchTask extends ParsingRequestTask {
	
	/**
	 * Fixed at 12 and sent as the maxLength parameter; no constructor changes it.
	 */
	private int maxLength = 12;
	private int typeId;
	private AssetManager assets;
	private String query;
	
	public HotSearchTask(AssetManager assets, String query, int typeId) {
		this.assets = assets;
		this.query = query;
		this.typeId = typeId;
	}

	public HotSearchTask(int typeId) {
		this.typeId = typeId;
	}
	
	@Override
	public String getUrl() {
		return null;
	}

	@Override
	public StreamParser<?> getParser() {
		return new HotSearchParser();
	}

	@Override
	protected HttpUriRequest createRequest() {
		// Example: typeId 4 yields .../hotsearch.do?typeId=4&maxLength=12.
		StringBuffer url = new StringBuffer("http://www.eduportal.example").append("/baac/basesearch/hotsearch.do")
				.append("?typeId=").append(typeId)
				.append("&maxLength=").append(maxLength);
		
		return new HttpGet(url.toString());
	}
	
	@Override
	protected InputStream openDefaultStream() {
		InputStream inputStream = null;
		// If the asset cannot be opened, the trace is printed and null is returned.
		try {
			inputStream = assets.open("json/searchKeyList.json"); //默认搜索关键字列表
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
