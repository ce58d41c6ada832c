// Stand-in for an Aliyun OSS bucket (shortened name d.e): holds its objects in memory by key.
package com.alibaba.a.a.b.d;

import com.alibaba.a.a.b.c.a_2;

import java.util.HashMap;
import java.util.Map;

public class e
{
	private final String name;
	private final a_2 accessControl;
	private final Map<String, byte[]> objects = new HashMap<String, byte[]>();
	private final Map<String, String> contentTypes = new HashMap<String, String>();

	public e(String name, a_2 accessControl)
	{
		this.name = name;
		this.accessControl = accessControl;
	}

	public String getName()
	{
		return name;
	}

	/** The bytes stored under key, or null. */
	public synchronized byte[] getObject(String key)
	{
		return objects.get(key);
	}

	synchronized void put(String key, byte[] data, String contentType)
	{
		objects.put(key, data.clone());
		contentTypes.put(key, contentType);
	}

	synchronized void remove(String key)
	{
		objects.remove(key);
		contentTypes.remove(key);
	}
}
