/*
 * Sends blocking JSON requests through one RestTemplate created in the constructor. post wraps the
 * body with JSON content-type and accept headers, unwraps the ServiceResponse envelope, and stores
 * its code for getCode to read afterwards, so the code belongs to the last post on this instance.
 * getForBody returns the raw GET body. Both methods catch every exception, print it and return
 * null.
 */
package com.lorrorex.mobile.net;

import com.lorrorex.common.response.ServiceResponse;

import java.util.Collections;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * 同步 REST 调用（RestTemplate + Jackson）。post 以 JSON 发送请求体，返回 ServiceResponse 的 data；
 * 出错时返回 null。
 */
public class RestClient {

	private RestTemplate template;

	/**
	 * 最近一次 post 返回的 code（"000000" 表示成功）
	 */
	private String code;

	public RestClient() {
		template = new RestTemplate();
	}

	public RestTemplate getTemplate() {
		return template;
	}

	/**
	 * 最近一次 post 返回的 code；没有返回时为 null。
	 */
	public String getCode() {
		return code;
	}

	public <T> T post(String url, Object body, ParameterizedTypeReference<ServiceResponse<T>> type) {
		// Cleared first so that a failed or empty call never leaves an earlier call's code
		// visible.
		code = null;
		try {
			HttpHeaders headers = new HttpHeaders();
			headers.setContentType(MediaType.APPLICATION_JSON);
			headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
			ResponseEntity<ServiceResponse<T>> response = template.exchange(url, HttpMethod.POST,
					new HttpEntity<Object>(body, headers), type);
			ServiceResponse<T> result = response.getBody();
			// An empty body returns null with code still null, the same result a thrown exception
			// gives.
			if (result == null) {
				return null;
			}
			code = result.getCode();
			return result.getData();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public <T> T getForBody(String url, ParameterizedTypeReference<T> type) {
		try {
			// A null request entity sends a GET with no body and no extra headers.
			return template.exchange(url, HttpMethod.GET, null, type).getBody();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
