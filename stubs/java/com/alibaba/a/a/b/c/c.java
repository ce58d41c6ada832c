// Stand-in for the Aliyun OSS client configuration (shortened name c.c): timeouts and limits, kept as given.
package com.alibaba.a.a.b.c;

public class c
{
	int connectTimeout;
	int socketTimeout;
	int maxConcurrentRequests;
	int maxErrorRetries;

	/** Connection timeout in milliseconds. */
	public void a(int millis)
	{
		connectTimeout = millis;
	}

	/** Socket timeout in milliseconds. */
	public void b(int millis)
	{
		socketTimeout = millis;
	}

	/** Most requests at once. */
	public void c(int count)
	{
		maxConcurrentRequests = count;
	}

	/** Most retries of a failed request. */
	public void d(int count)
	{
		maxErrorRetries = count;
	}
}
