// Stand-in for the Aliyun OSS credential callback (shortened name c.d): turns a request's text to sign into its Authorization value.
package com.alibaba.a.a.b.c;

public interface d
{
	String a(String textToSign);
}
