/*
 * Keeps a daily wake-up alarm registered with AlarmManager, broadcasting to RepeatAlarmReceiver,
 * while the AppUtils auto-alarm setting is on. onCreate checks the setting and calls
 * scheduleAlarm, which sets a repeating broadcast every ONE_DAY_MILLIS plus, unless
 * AppUtils.isAlarmSetToday is true, one at the current time. onDestroy starts the service again
 * while the setting is still on, so the next instance's onCreate schedules again. onBind returns
 * null, so it only runs as a started service.
 */
package com.lorrorex.mobile.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorrorex.mobile.receiver.RepeatAlarmReceiver;
import com.lorrorex.mobile.util.AppUtils;

import java.util.Calendar;

public class PushService extends Service {

	private static final int REQUEST_CODE = 1;
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, which still fits in int arithmetic before widening to
     * long.
     */
    private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    int requestCounter = 0;
    boolean started = false;

	@Override
	public void onCreate() {
		super.onCreate();
        if (AppUtils.isAutoAlarm(this))
		    scheduleAlarm();
	}

    private void scheduleAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, RepeatAlarmReceiver.class);
        // On a new instance the counter is 0, so the repeating alarm gets request code 0 and the
        // immediate one code 1.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCounter++, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        long firstTime = AppUtils.getMillisUntilHour(1);
        Calendar now = Calendar.getInstance();

        // Fires once right away when no alarm has run today, under its own request code so that
        // the daily repeat registered next does not replace it.
        if (!AppUtils.isAlarmSetToday(this))
        	alarmManager.set(AlarmManager.RTC_WAKEUP, now.getTimeInMillis(), PendingIntent.getBroadcast(this, requestCounter++, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, now.getTimeInMillis() + firstTime, ONE_DAY_MILLIS, pendingIntent);
    }

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, REQUEST_CODE, startId);
	}

	@Override
	public void onDestroy() {
        //开启了自动提醒时重新启动推送服务
        if (AppUtils.isAutoAlarm(this)) {
	        Intent service = new Intent();
	        service.setClass(this, PushService.class);
	        startService(service);
        }
		super.onDestroy();
	}

}
