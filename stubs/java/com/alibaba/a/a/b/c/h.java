// Stand-in for the Aliyun OSS request failure (shortened name c.h).
package com.alibaba.a.a.b.c;

public class h extends Exception
{
	private static final long serialVersionUID = 1L;

	public h(String message)
	{
		super(message);
	}
}
