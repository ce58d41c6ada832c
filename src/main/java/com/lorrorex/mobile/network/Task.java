/*
 * Declares what a network task offers: timeout and callback setup, execution with cancel and
 * finish states, and access to its HTTP request, input stream and cache name.
 */
package com.lorrorex.mobile.network;

import java.io.InputStream;

import org.apache.http.client.methods.HttpUriRequest;

import com.lorrorex.mobile.network2.Callback;

/**
 * 任务接口。
 */
public interface Task {
	public void setTimeout(long timeout);
	public String getCacheName();
	public void execute();
	public void cancel();
	public void finish();
	public boolean isCancelled();
	public boolean isFinished();
	public void setCallback(Callback<?> callback);
	public long getTimeout();
	public HttpUriRequest getRequest();
	public InputStream getStream();
}
