// Stand-in for the Aliyun OSS access-control setting (shortened name c.a_2).
package com.alibaba.a.a.b.c;

public enum a_2
{
	PRIVATE
}
