// Stand-in for the Aliyun OSS client factory (shortened name c_2): hands out the one in-memory storage client.
package com.alibaba.a.a.b;

public class c_2
{
	private static b_2 client;

	/** The one client of the process. */
	public static synchronized b_2 a()
	{
		if(client == null)
		{
			client = new b_2();
		}
		return client;
	}
}
