/*
 * Restarts reminders after boot: when automatic alarms are enabled, it clears the alarm-set-today
 * flag and starts PushService; otherwise it only logs the broadcast's action.
 */
package com.lorrorex.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorrorex.mobile.service.PushService;
import com.lorrorex.mobile.util.AppUtils;

/**
 * 监听设备重新开机，开机之后自动启动PushService
 * 
 */
public class BootCompletedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent receivedIntent) {
		Log.d("lorrorex_app", "bootcomplete : onReceive: " + receivedIntent.getAction());
		if (AppUtils.isAutoAlarm(context)) {
			// Cleared first so today's reminders count as not yet registered.
			AppUtils.setAlarmSetToday(context, false);
			Intent intent = new Intent(context, PushService.class);
			context.startService(intent);
		}
	}

}
