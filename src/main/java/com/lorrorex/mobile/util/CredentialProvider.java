/*
 * Builds the OSS authorization value for a request text: an HMAC-SHA1 under ImageUploader's key
 * secret, encoded as Base64 without line breaks and prefixed with "OSS " and the key id.
 */
package com.lorrorex.mobile.util;

import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs OSS requests for ImageUploader with its access key: "OSS " + key id + ":" + the Base64
 * HMAC-SHA1 of the request text under the key secret.
 */
public class CredentialProvider implements com.alibaba.a.a.b.c.d
{
	private final ImageUploader uploader;
	
	public CredentialProvider(ImageUploader uploader)
	{
		this.uploader = uploader;
	}
	
	@Override
	public String a(String textToSign)
	{
		try
		{
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(ImageUploader.ACCESS_KEY_SECRET.getBytes("UTF-8"), "HmacSHA1"));
			String signature = Base64.encodeToString(mac.doFinal(textToSign.getBytes("UTF-8")), Base64.NO_WRAP);
			return "OSS " + ImageUploader.ACCESS_KEY_ID + ":" + signature;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any failure, such as an unavailable algorithm, is printed and returns null instead
			// of a header value.
			return null;
		}
	}
}
