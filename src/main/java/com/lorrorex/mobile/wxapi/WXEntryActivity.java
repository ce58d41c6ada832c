/*
 * Receives requests passed on from WeChat through the ShareSDK handler base class: an app-message
 * request relaunches this app through its launcher intent, and a show-message request toasts the
 * extInfo of an app-extend payload.
 */
package com.lorrorex.mobile.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message，启动本应用
	 *
	 * @param msg 微信请求的数据
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(iLaunchMyself);
	}
	
	/**
	 * 处理微信向第三方应用发起的消息，以Toast显示其中的extInfo
	 *
	 * @param msg 微信请求的数据
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// A null message and any other payload type are ignored without feedback.
		if (msg != null && msg.mediaObject != null && (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
	
}
