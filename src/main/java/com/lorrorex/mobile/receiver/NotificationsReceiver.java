/*
 * Posts a class reminder when its alarm broadcast arrives. It reads the schedule carried under
 * "SCHEDULE_VO" and builds a notification showing the course's start time of day and its title.
 * The notification is posted only while automatic alarms are enabled, and tapping it opens
 * ClassInfoActivity with the same schedule.
 */
package com.lorrorex.mobile.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.ClassInfoActivity;
import com.lorrorex.mobile.util.AppUtils;

/**
 * 自动弹出notification通知
 */
public class NotificationsReceiver extends BroadcastReceiver {
	NotificationManager notificationManager;
	private OCourseScheduleVO scheduleVo;
	@Override
	public void onReceive(Context context, Intent receivedIntent) {
		Log.d("lorrorex_app", "启动NotificationsReceiver来弹出通知 提醒");
		scheduleVo = (OCourseScheduleVO) receivedIntent
				.getSerializableExtra("SCHEDULE_VO");

		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		long time = scheduleVo.getStart().getTime();
		// 设置跳转到classInfoActivity
		Intent intent = new Intent(context, ClassInfoActivity.class);
		Bundle bundle = new Bundle();
		if (scheduleVo == null) {
			scheduleVo = new OCourseScheduleVO();
		}
		bundle.putSerializable("SCHEDULE_VO", scheduleVo);
		intent.putExtras(bundle);
		// Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new reminder
		// replaces its extras with the latest schedule.
		PendingIntent pi = PendingIntent.getActivity(context, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// 接收到广播之后，启动封装的Notification
		Notification.Builder builder = new Notification.Builder(
				context);
		builder.setContentTitle("上课提醒")
				.setContentText("您今天" + AppUtils.formatTimeOfDay(time) + "有课，请准时参加.") // 显示在notification上的小字
				.setSmallIcon(R.drawable.ic_launcher) // 系统状态栏显示的小图标
				.setDefaults(Notification.DEFAULT_ALL)
				.setContentIntent(pi).setAutoCancel(true)
				.setSubText("课程:" + scheduleVo.getTitle());// notification上显示的课程名称

		// 显示notification

		if (AppUtils.isAutoAlarm(context)) {
			// The id is the current time cast to int, so reminders posted at different moments
			// usually get different ids and do not replace each other.
			notificationManager.notify((int) System.currentTimeMillis(),
					builder.build());
		}
	}
}
