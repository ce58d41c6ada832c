/*
 * Checks the app's sharing paths under Robolectric. From the mine tab (tab 3), the download-me
 * entry opens DownloadMeActivity, whose share button must show a OnekeyShare carrying the share
 * title, the store link and the app name as site. The second part confirms that the manifest
 * exports WXEntryActivity, which another app such as WeChat needs before it can start it. It then
 * builds that activity with a get request, which must start Appstart, and with a show request,
 * whose extra info must come back as a toast.
 */
package com.lorrorex.mobile.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.Appstart;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.DownloadMeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/** Sharing the app (OnekeyShare) and WeChat's calls into WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * Started once for the class, before any test launches the app.
	 */
	@BeforeClass
	public static void startBackend() {
		AppHost.startBackend();
	}

	@Test
	public void mineTabSharesTheAppAndWeChatReachesWXEntry() throws Exception {
		Activity mine = AppHost.launch(3).getCurrentActivity();
		mine.findViewById(R.id.ll_downloadme).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent invite = shadowOf(mine).getNextStartedActivity();
		// The recorded intent is built into a real activity, since Robolectric only records
		// activity starts.
		DownloadMeActivity page = Robolectric.buildActivity(DownloadMeActivity.class, invite).setup().get();
		page.findViewById(R.id.tv_share).performClick();
		OnekeyShare shown = OnekeyShare.getLastShown();
		assertEquals("分享应用", shown.getTitle());
		assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.lorrorex.mobile", shown.getUrl());
		assertEquals(page.getString(R.string.app_name), shown.getSite());

		ComponentName wx = new ComponentName("com.lorrorex.mobile", "com.lorrorex.mobile.wxapi.WXEntryActivity");
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(wx, 0);
		assertTrue(info.exported);
		WXEntryActivity get = Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(wx)
				.putExtra(WechatHandlerActivity.EXTRA_REQUEST, WechatHandlerActivity.REQUEST_GET)).setup().get();
		assertEquals(Appstart.class.getName(), shadowOf(get).getNextStartedActivity().getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().setComponent(wx)
				.putExtra(WechatHandlerActivity.EXTRA_REQUEST, WechatHandlerActivity.REQUEST_SHOW)
				.putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "class=11")).setup();
		assertEquals("class=11", ShadowToast.getTextOfLatestToast());
	}
}
