/*
 * Lets a RepeatAlarmReceiver that found no network wait for one: on each connectivity broadcast it
 * stores the active network info in that receiver's fields and, once a usable network appears,
 * starts the schedule fetch and unregisters itself.
 */
package com.lorrorex.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/***
 * 检测网络，如果有可用，则开始获取课程，注册闹铃
 */
class ConnectivityChangeReceiver extends BroadcastReceiver {
	final RepeatAlarmReceiver alarmReceiver;

	ConnectivityChangeReceiver(RepeatAlarmReceiver repeatalarmreceiver) {
		super();
		alarmReceiver = repeatalarmreceiver;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String s = intent.getAction();
		if (s.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			alarmReceiver.connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			alarmReceiver.activeNetworkInfo = alarmReceiver.connectivityManager
					.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active; nothing happens then
			// and the listener stays registered.
			if (alarmReceiver.activeNetworkInfo != null
					&& alarmReceiver.activeNetworkInfo.isAvailable()) {
				// Types 1, 9 and 0 each start the same fetch; any other type leaves the listener
				// waiting.
				if (alarmReceiver.activeNetworkInfo.getType() == 1) {
					// fetchStarted keeps repeated broadcasts from starting a second fetch.
					if (alarmReceiver.fetchStarted == false) {
						alarmReceiver.fetchStarted = true;
						alarmReceiver.loadSchedules();
					}
				} else if (alarmReceiver.activeNetworkInfo.getType() == 9) {
					if (alarmReceiver.fetchStarted == false) {
						alarmReceiver.fetchStarted = true;
						alarmReceiver.loadSchedules();
					}

				} else if (alarmReceiver.activeNetworkInfo.getType() == 0) {
					if (alarmReceiver.fetchStarted == false) {
						alarmReceiver.fetchStarted = true;
						alarmReceiver.loadSchedules();
					}
				}
				// 已开始获取课程，解除网络变化监听
				if (alarmReceiver.fetchStarted && alarmReceiver.connectivityReceiver != null) {
					context.getApplicationContext().unregisterReceiver(this);
					alarmReceiver.connectivityReceiver = null;
				}
			}
		}
	}
}
