/*
 * Fetches a named text resource over HTTP from a fixed ueditor base path and returns its body as a
 * string. Responses go through processResponse, which reads the entity as UTF-8. parseStream
 * delegates to submitStream, which returns an empty string. The file name both forms the URL and
 * builds the resource id.
 */
package com.lorrorex.mobile.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.exception.BaseException;
import com.lorrorex.mobile.exception.MessageException;

/**
 * 获取 ueditor 文本资源的任务。
 */
public class UeditorResourceTask extends BaseRequestTask {
	
	@Override
	protected Object parseStream(InputStream inputStream)
			throws MessageException, BaseException, IOException {
		return submitStream(inputStream);
	}

	@Override
	protected Object parseResponse(HttpResponse response)
			throws MessageException, BaseException, IOException {
		return processResponse(response);
	}

	/**
	 * Fixed values passed to setTimeout and setRetryCount in the constructor, shared by every
	 * instance.
	 */
	private static final int timeout2 = 15;
	private static final int retryCount2 = 1;
	private String fileName;
	
	public UeditorResourceTask(String fileName) {
		setTimeout(timeout2);
		setRetryCount(retryCount2);
		this.fileName = fileName;
		setExclusive(false);
	}

	@Override
	public String getUrl() {
		return fileName;
	}

	@Override
	protected HttpUriRequest createRequest() {
		String url = "http://oss.eduportal.example/html/ueditor/" + fileName;
		return new HttpGet(url);
	}

	@Override
	protected String getResourceId() {
		// Example: fileName a.html gives a.html_a.html, since getUrl returns the file name too.
		String times = "_" + fileName;
		return getUrl() + times;
	}

	protected String processResponse(HttpResponse response)
			throws MessageException, BaseException, IOException {
		InputStream jsonText = response.getEntity().getContent();
		String result = "";
		StringBuilder sb = new StringBuilder();
		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(jsonText, "utf-8"));
			// readLine drops line breaks, so the lines are joined with nothing between them.
			String jsonText1 = reader.readLine();
			while (jsonText1 != null) {
				sb.append(jsonText1);
				jsonText1 = reader.readLine();
			}
			result = sb.toString();
			jsonText.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("IconTask getResourceID()=").append(getResourceId())
		.append("]");
		return sb.toString();
	}

	protected String submitStream(InputStream inputStream)
			throws MessageException, BaseException, IOException {
		return "";
	}
}
