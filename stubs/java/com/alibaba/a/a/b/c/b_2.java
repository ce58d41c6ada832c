// Stand-in for the Aliyun OSS authorisation type (shortened name c.b_2): ORIGIN_AKSK signs each request with the access key.
package com.alibaba.a.a.b.c;

public enum b_2
{
	ORIGIN_AKSK
}
