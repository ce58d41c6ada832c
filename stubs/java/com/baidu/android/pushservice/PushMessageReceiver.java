// Stand-in for the Baidu push SDK's PushMessageReceiver (com.baidu.android.pushservice): a BroadcastReceiver base that turns push intents (actions and extras below) into the callbacks its subclass overrides.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Intents it understands:
 * <ul>
 * <li>{@link #ACTION_MESSAGE}: extras {@link #EXTRA_MESSAGE}, {@link #EXTRA_CUSTOM_CONTENT} → onMessage.</li>
 * <li>{@link #ACTION_NOTIFICATION_ARRIVED} / {@link #ACTION_NOTIFICATION_CLICK}: extras {@link #EXTRA_TITLE},
 * {@link #EXTRA_DESCRIPTION}, {@link #EXTRA_CUSTOM_CONTENT} → onNotificationArrived / onNotificationClicked.</li>
 * <li>{@link #ACTION_RECEIVE}: the answer to a request, extra {@link #EXTRA_METHOD} (one of the METHOD_ values),
 * {@link #EXTRA_ERROR_CODE} (int, 0 = success), {@link #EXTRA_REQUEST_ID}; bind also {@link #EXTRA_APP_ID},
 * {@link #EXTRA_USER_ID}, {@link #EXTRA_CHANNEL_ID}; set/del tags {@link #EXTRA_SUCCESS_TAGS}, {@link #EXTRA_FAIL_TAGS};
 * list tags {@link #EXTRA_TAGS} (string array lists) → onBind, onUnbind, onSetTags, onDelTags, onListTags.</li>
 * </ul>
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
	public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";

	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_DESCRIPTION = "description";
	public static final String EXTRA_METHOD = "method";
	public static final String EXTRA_ERROR_CODE = "error_code";
	public static final String EXTRA_REQUEST_ID = "request_id";
	public static final String EXTRA_APP_ID = "app_id";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_CHANNEL_ID = "channel_id";
	public static final String EXTRA_SUCCESS_TAGS = "success_tags";
	public static final String EXTRA_FAIL_TAGS = "fail_tags";
	public static final String EXTRA_TAGS = "tags";

	public static final String METHOD_BIND = "bind";
	public static final String METHOD_UNBIND = "unbind";
	public static final String METHOD_SET_TAGS = "set_tags";
	public static final String METHOD_DEL_TAGS = "del_tags";
	public static final String METHOD_LIST_TAGS = "list_tags";

	private static final String TAG = "PushMessageReceiver";

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description,
			String customContentString);

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
					intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
			onNotificationArrived(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
					intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
		} else if (ACTION_RECEIVE.equals(action)) {
			onResult(context, intent);
		} else {
			Log.w(TAG, "unknown push action " + action);
		}
	}

	private void onResult(Context context, Intent intent) {
		String method = intent.getStringExtra(EXTRA_METHOD);
		int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
		String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
		if (METHOD_BIND.equals(method)) {
			onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
					intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
		} else if (METHOD_UNBIND.equals(method)) {
			onUnbind(context, errorCode, requestId);
		} else if (METHOD_SET_TAGS.equals(method)) {
			onSetTags(context, errorCode, tags(intent, EXTRA_SUCCESS_TAGS), tags(intent, EXTRA_FAIL_TAGS), requestId);
		} else if (METHOD_DEL_TAGS.equals(method)) {
			onDelTags(context, errorCode, tags(intent, EXTRA_SUCCESS_TAGS), tags(intent, EXTRA_FAIL_TAGS), requestId);
		} else if (METHOD_LIST_TAGS.equals(method)) {
			onListTags(context, errorCode, tags(intent, EXTRA_TAGS), requestId);
		} else {
			Log.w(TAG, "unknown push result method " + method);
		}
	}

	private static List<String> tags(Intent intent, String name) {
		List<String> tags = intent.getStringArrayListExtra(name);
		return tags != null ? tags : new ArrayList<String>();
	}
}
