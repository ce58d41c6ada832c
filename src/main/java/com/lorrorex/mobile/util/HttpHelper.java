/*
 * Issues asynchronous GET requests through one static AsyncHttpClient shared by all callers. get
 * and request are identical, and requestJson adds an Accept header asking for JSON.
 */
package com.lorrorex.mobile.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 异步 GET 请求：结果交给调用方的 handler（在创建 handler 的线程上回调）。
 */
public class HttpHelper {

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static RequestHandle get(String url, ResponseHandlerInterface handler) {
		return client.get(url, handler);
	}

	public static RequestHandle request(String url, ResponseHandlerInterface handler) {
		return client.get(url, handler);
	}

	/**
	 * 同 get，并声明只接受 JSON。
	 */
	public static RequestHandle requestJson(String url, ResponseHandlerInterface handler) {
		Header[] headers = { new BasicHeader("Accept", "application/json") };
		// No context and no extra params are passed, so any query must already be part of the URL.
		return client.get(null, url, headers, null, handler);
	}
}
