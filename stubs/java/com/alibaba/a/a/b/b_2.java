// Stand-in for the Aliyun OSS storage client (shortened name b_2): keeps buckets and objects in memory instead of a storage server.
package com.alibaba.a.a.b;

import android.content.Context;

import com.alibaba.a.a.b.c.a_2;
import com.alibaba.a.a.b.c.c;
import com.alibaba.a.a.b.c.d;
import com.alibaba.a.a.b.c.h;
import com.alibaba.a.a.b.d.e;
import com.alibaba.a.a.b.d.f;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class b_2
{
	private final Map<String, e> buckets = new HashMap<String, e>();

	private Context context;
	private String host;
	private a_2 accessControl = a_2.PRIVATE;
	private com.alibaba.a.a.b.c.b_2 authType;
	private d credentialProvider;
	private long clockSeconds;
	private long clockSetAt;
	private c config = new c();

	b_2()
	{
	}

	/** The application context the client works for. */
	public void a(Context context)
	{
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** The storage host, e.g. "oss-cn-beijing.aliyuncs.com". */
	public void b(String host)
	{
		this.host = host;
	}

	/** Access control given to buckets this client opens from now on. */
	public void a(a_2 accessControl)
	{
		this.accessControl = accessControl;
	}

	/** How requests are authorised. */
	public void a(com.alibaba.a.a.b.c.b_2 authType)
	{
		this.authType = authType;
	}

	/** Signs each request. */
	public void a(d credentialProvider)
	{
		this.credentialProvider = credentialProvider;
	}

	/** The server's time in seconds; request dates run on from it. */
	public void a(long seconds)
	{
		this.clockSeconds = seconds;
		this.clockSetAt = System.currentTimeMillis();
	}

	/**
	 * The configuration is only stored here: no network requests are made, so its timeouts,
	 * request limit and retries never apply, as they would in the OSS SDK.
	 */
	public void a(c config)
	{
		this.config = config;
	}

	/** The bucket of that name, made on first use. */
	public synchronized e a(String bucketName)
	{
		e bucket = buckets.get(bucketName);
		if(bucket == null)
		{
			bucket = new e(bucketName, accessControl);
			buckets.put(bucketName, bucket);
		}
		return bucket;
	}

	/** A handle on the object stored (or to be stored) under key in bucket. */
	public f b(e bucket, String key)
	{
		return new f(this, bucket, key);
	}

	/** The request date, RFC 1123 in GMT, from the time set with a(long). */
	public String date()
	{
		long millis = clockSetAt == 0 ? System.currentTimeMillis()
				: clockSeconds * 1000 + (System.currentTimeMillis() - clockSetAt);
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(new Date(millis));
	}

	/**
	 * Checks that the client may send a request and returns its Authorization value, made by the
	 * credential provider from the text to sign ("OSS <key id>:<signature>").
	 */
	public String authorize(String textToSign) throws h
	{
		if(context == null || host == null || host.length() == 0)
		{
			throw new h("client not configured: no context or host");
		}
		if(authType == null || credentialProvider == null)
		{
			throw new h("AccessDenied: no credentials");
		}
		// Only the form of the value is checked. No signature is recomputed or compared, whereas
		// the OSS service rejects a request whose signature does not match.
		String authorization = credentialProvider.a(textToSign);
		if(authorization == null || !authorization.startsWith("OSS ")
				|| authorization.indexOf(':') <= 4 || authorization.endsWith(":"))
		{
			throw new h("AccessDenied: bad signature " + authorization);
		}
		return authorization;
	}
}
