// Stand-in for an Aliyun OSS object handle (shortened name d.f): uploads to and deletes from the in-memory bucket.
package com.alibaba.a.a.b.d;

import android.util.Base64;

import com.alibaba.a.a.b.b_2;
import com.alibaba.a.a.b.c.h;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class f
{
	private final b_2 client;
	private final e bucket;
	private final String key;
	private byte[] data;
	private String contentType;

	public f(b_2 client, e bucket, String key)
	{
		this.client = client;
		this.bucket = bucket;
		this.key = key;
	}

	/** The content to upload and its type. */
	public void a(byte[] data, String contentType)
	{
		this.data = data;
		this.contentType = contentType;
	}

	/** Uploads the content under the key. */
	public void r() throws h
	{
		checkTarget();
		if(data == null)
		{
			throw new h("no content to upload for " + key);
		}
		client.authorize("PUT\n" + md5(data) + "\n" + contentType + "\n" + client.date()
				+ "\n/" + bucket.getName() + "/" + key);
		bucket.put(key, data, contentType);
	}

	/** Deletes the object under the key; a key with no object is left as it is. */
	public void l() throws h
	{
		checkTarget();
		client.authorize("DELETE\n\n\n" + client.date() + "\n/" + bucket.getName() + "/" + key);
		bucket.remove(key);
	}

	private void checkTarget() throws h
	{
		if(bucket == null)
		{
			throw new h("no bucket");
		}
		if(key == null || key.length() == 0)
		{
			throw new h("no key");
		}
	}

	private static String md5(byte[] bytes)
	{
		try
		{
			return Base64.encodeToString(MessageDigest.getInstance("MD5").digest(bytes), Base64.NO_WRAP);
		}
		catch(NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
