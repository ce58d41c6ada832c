/*
 * Sends a request through HttpHelper.request and checks that the JSON reply reaches the caller's
 * JsonHttpResponseHandler. The handler runs on the main looper, so the test idles that looper
 * every 20 ms for up to 10 s. It stops once the one-element array holds the reply.
 */
package com.lorrorex.mobile.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

	@BeforeClass
	public static void startBackend() {
		BackendServer.start();
	}

	@Test
	public void requestHandsTheJsonReplyToTheCallersHandler() throws Exception {
		final JSONObject[] reply = new JSONObject[1];
		HttpHelper.request("http://www.classhub.example/org/regclassnum/baby.do?userId=1001", new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				reply[0] = response;
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (reply[0] == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("000000", reply[0].getString("code"));
		// The first data entry must carry a className key.
		assertTrue(reply[0].getJSONArray("data").getJSONObject(0).has("className"));
	}
}
