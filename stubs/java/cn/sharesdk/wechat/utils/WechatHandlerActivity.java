// Stand-in for ShareSDK's WeChat entry activity base (cn.sharesdk.wechat.utils.WechatHandlerActivity): turns a request intent from "WeChat" (extras below) into onGetMessageFromWXReq / onShowMessageFromWXReq, then finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Extras: {@link #EXTRA_REQUEST} = {@link #REQUEST_GET} or {@link #REQUEST_SHOW}; {@link #EXTRA_EXT_INFO} (optional)
 * = the extInfo of a WXAppExtendObject carried by the message (without it the message has no media object).
 */
public class WechatHandlerActivity extends Activity {
	public static final String EXTRA_REQUEST = "wx_request";
	public static final String EXTRA_EXT_INFO = "wx_ext_info";
	public static final String REQUEST_GET = "get_message";
	public static final String REQUEST_SHOW = "show_message";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handle(getIntent());
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handle(intent);
		finish();
	}

	private void handle(Intent intent) {
		String request = intent != null ? intent.getStringExtra(EXTRA_REQUEST) : null;
		if (request == null) {
			return;
		}
		String extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
		WXMediaMessage msg = new WXMediaMessage(extInfo != null ? new WXAppExtendObject(extInfo) : null);
		if (REQUEST_GET.equals(request)) {
			onGetMessageFromWXReq(msg);
		} else if (REQUEST_SHOW.equals(request)) {
			onShowMessageFromWXReq(msg);
		} else {
			Log.w("WechatHandlerActivity", "unknown WeChat request " + request);
		}
	}

	/** WeChat asks the app for a message; the subclass answers. */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat hands the app a message to show. */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
