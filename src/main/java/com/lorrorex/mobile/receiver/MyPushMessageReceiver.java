/*
 * Receives Baidu push callbacks. A successful bind stores the bind ids and enables notifications,
 * a successful unbind disables them, and a clicked notification opens the start activity. Every
 * other callback, including messages, arrivals and tag results, is only written to the debug log
 * through logUpdateContent.
 */
package com.lorrorex.mobile.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lorrorex.mobile.Appstart;
import com.lorrorex.mobile.util.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收推送消息
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
	/** TAG to Log */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * 绑定请求的结果回调，成功时保存绑定信息。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id。
	 * @param userId
	 *            应用user id。
	 * @param channelId
	 *            应用channel id 。
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		// Any non-zero errorCode leaves the stored enabled flag and push info unchanged.
		if (errorCode == 0) {
			AppUtils.setNotificationEnabled(context, true);
			// The three ids are joined with hyphens, for example app "a", user "u" and channel "c"
			// give "a-u-c".
			AppUtils.setBaiduPushInfo(context, appid + "-" + userId + "-"
					+ channelId);
		}
	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		// The same text goes to the log twice: directly here, and again through logUpdateContent
		// with a prefix.
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		// 判断是否是自定义的消息内容(JSON格式)
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			// Invalid JSON in customContentString only prints a stack trace; the message is still
			// logged below.
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		logUpdateContent(context, messageString);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		// The click is logged here, but unlike an arrival it is not passed to logUpdateContent.
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// 判断是否是自定义的消息内容(JSON格式)
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			// A parse failure here is printed and does not stop the jump to the home page.
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		//点击之后进入首页
		goToHomePage(context);
	}
	/**
	 * 进入首页
	 */
	private void goToHomePage(Context context) {
		//从广播中启动Activity，设置FLAG_ACTIVITY_NEW_TASK
		Intent intent = new Intent(context,Appstart.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		
		Log.d(TAG, "goToHomePage Appstart");
	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		// An arriving notification is only logged; nothing is opened until it is clicked.
		String notifyString = "onNotificationArrived  title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Log.d(TAG, notifyString);

		// 判断是否是自定义的消息内容(JSON格式)
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		logUpdateContent(context, notifyString);
	}

	/**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		// Tag results are logged whatever errorCode is; failures are not retried here.
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		logUpdateContent(context, responseString);
	}

	/**
	 * delTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		// Same handling as onSetTags: the lists are logged through their toString, and a null list
		// prints as "null".
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);

		logUpdateContent(context, responseString);
	}

	/**
	 * listTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param tags
	 *            当前应用设置的所有tag。
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		// requestId is not included in this log line.
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);

		logUpdateContent(context, responseString);
	}

	/**
	 * 解绑定的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示解绑定成功
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		// 解绑定成功，设置未绑定flag，
		if (errorCode == 0) {
			// Only a successful unbind clears the enabled flag; the push info stored by onBind is
			// left as it was.
			AppUtils.setNotificationEnabled(context, false);
		}
		logUpdateContent(context, responseString);
	}

	/**
	 * Only writes a prefixed debug line; the context argument is not used.
	 */
	private void logUpdateContent(Context context, String logSomething) {
		Log.d(TAG, "baidu-push-updateContent:" + logSomething);
	}
}
