/*
 * Builds a GET request for the online course list, sorted by click count descending and filtered
 * by city only, and parses results with a CourseParser. When a default stream is asked for, it
 * reads a bundled course list JSON from the app assets instead.
 */
package com.lorrorex.mobile.network;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.parser.CourseParser;
import com.lorrorex.mobile.parser.StreamParser;

/**
 * 精品课程列表任务。
 */
public class CourseListTask extends ParsingRequestTask {
	
	private int size;
	private String city;
	private int start;
	private AssetManager assets;

	public CourseListTask(AssetManager assets, String city, int size, int start) {
		this.assets = assets;
		setExclusive(false);
		this.city = city;
		this.size = size;
		this.start = start;
	}
	
	public CourseListTask(String city, int size, int start) {
		setExclusive(false);
		this.city = city;
		this.size = size;
		this.start = start;
	}
	
	@Override
	public String getUrl() {
		return null;
	}

	@Override
	protected HttpUriRequest createRequest() {
		// Paging comes from the constructor, but the sort field and order are fixed here; the city
		// is appended unencoded.
		StringBuffer url = new StringBuffer("http://www.eduportal.example").append("/ec/course/online/finds.q")
				.append("?start=").append(start)
				.append("&size=").append(size)
				.append("&sortBy=").append("clicknum")
				.append("&sortOrder=").append("desc")
				.append("&q=city=").append(city);
		return new HttpGet(url.toString());
	}

	@Override
	public StreamParser<?> getParser() {
		return new CourseParser();
	}

	@Override
	protected InputStream openDefaultStream() {
		InputStream inputStream = null;
		// On an IOException the trace is printed and null is returned rather than an exception
		// thrown.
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
