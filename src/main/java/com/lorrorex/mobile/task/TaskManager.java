/*
 * Runs network tasks on one lazily created, process-wide pool of daemon threads fed by an
 * unbounded first-in, first-out queue. It also gives those tasks the server base URL, a single
 * pooled HttpClient and a connectivity check. getExecutor and getHttpClient each build their
 * object on the first call while holding a lock, so every caller gets the same instances.
 */
package com.lorrorex.mobile.task;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrorex.mobile.util.ApiUrls;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

/**
 * 网络任务的线程池：每个任务占两个线程（请求和监控），按提交顺序执行；
 * 同时提供服务器地址、共用的 HttpClient 和网络是否可用的检查。
 */
public class TaskManager extends ThreadPoolExecutor {

	private static final int POOL_SIZE = 8;

	private static TaskManager executor;

	private HttpClient httpClient;

	private TaskManager() {
		// Core and maximum sizes are both POOL_SIZE and the queue is unbounded, so the pool never
		// grows past eight threads and extra tasks wait in submission order. The 60-second
		// keep-alive also applies to core threads because of allowCoreThreadTimeOut below.
		super(POOL_SIZE, POOL_SIZE, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
				new ThreadFactory() {
					private final AtomicInteger count = new AtomicInteger();

					@Override
					public Thread newThread(Runnable r) {
						Thread thread = new Thread(r, "task-" + count.incrementAndGet());
						// Daemon threads do not keep the process alive; they are named task-1,
						// task-2 and so on.
						thread.setDaemon(true);
						return thread;
					}
				});
		allowCoreThreadTimeOut(true);
	}

	public static synchronized TaskManager getExecutor() {
		if (executor == null) {
			executor = new TaskManager();
		}
		return executor;
	}

	public String getServerUrl() {
		return ApiUrls.BASE_URL;
	}

	/**
	 * 所有任务共用一个线程安全的客户端（连接池）。
	 */
	public synchronized HttpClient getHttpClient() {
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			// Allows eight connections per route and sixteen in total across routes, shared by
			// every task that uses this client.
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(POOL_SIZE));
			ConnManagerParams.setMaxTotalConnections(params, POOL_SIZE * 2);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		}
		return httpClient;
	}

	public boolean isNetworkAvailable() {
		// Uses the current application as context, so no context argument is needed, but an
		// Application must already be running.
		Context context = ActivityThread.currentApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
