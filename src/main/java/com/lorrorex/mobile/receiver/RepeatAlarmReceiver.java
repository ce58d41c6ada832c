/*
 * Runs on each broadcast for a logged-in user. It resolves the user id, then fetches this month's
 * schedule when a network is available, or registers a ConnectivityChangeReceiver to fetch later.
 * Once ScheduleResponseHandler returns, setAlarm sets a wake-up alarm two hours before each of
 * today's future courses.
 */
package com.lorrorex.mobile.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 接收闹钟广播，获取当天课程，设置课程提醒
 */
public class RepeatAlarmReceiver extends BroadcastReceiver {
	Context context;
	private LorrorexApplication app;
	private long userId = 0;
	/**
	 * Overwritten with the current month and date each time loadSchedules runs.
	 */
	private String currentMonth = "2015-08";
	String currentDate = "2015-08-21";

	/**
	 * Filled by ScheduleResponseHandler with the server's courses keyed by date string; today's
	 * list is looked up with currentDate.
	 */
	HashMap<String, List<OCourseScheduleVO>> schedulesByDate = new HashMap<String, List<OCourseScheduleVO>>();
	/**
	 * Two hours in milliseconds: 1000 * 60 * 60 * 2 = 7,200,000.
	 */
	private static final long ADVANCE_MS = 1000 * 60 * 60 * 2;
	BroadcastReceiver connectivityReceiver;
	ConnectivityManager connectivityManager;
	NetworkInfo activeNetworkInfo;
	boolean fetchStarted = false;
	//设置不同闹钟的requestCode
	int requestCode = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 判断登录
		this.context = context;
		if (LorrorexUtils.isLoggedIn(context)) {
			app = (LorrorexApplication) context.getApplicationContext();
			// The login info in the application object is preferred; the id stored through
			// LorrorexUtils is used when it is null.
			if (app.getLoginInfo() != null) {
				userId = app.getLoginInfo().getUserId();
			} else {
				userId = LorrorexUtils.getUserId(this.context);
			}

			// 判断当前网络是否可用
			if (AppUtils.isNetworkAvailable(this.context)) {
				// getSchedule
				loadSchedules();
			} else {
				// 注册广播，等待网络恢复
				connectivityReceiver = new ConnectivityChangeReceiver(this);
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				// Registered on the application context, because a receiver's own context does not
				// allow registerReceiver.
				this.context.getApplicationContext().registerReceiver(
						connectivityReceiver, intentFilter);
			}
		}
	}

	/***
	 * 通过AlarmManager设置或取消课程开始前两小时的提醒，
	 * 课程信息放入intent，由NotificationsReceiver接收
	 * 
	 * @param setOrNot
	 *            true为设置提醒，false为取消
	 * @param scheduleVO
	 *            课程信息
	 */
	final void setAlarm(boolean setOrNot, OCourseScheduleVO scheduleVO) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent ii = new Intent(context, NotificationsReceiver.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("SCHEDULE_VO", scheduleVO);
		ii.putExtras(bundle);
		// requestCode grows with each call, so each schedule gets its own PendingIntent and alarms
		// for different courses do not replace each other.
		PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, ii,
				0);
		requestCode++;
		if (setOrNot) {
			// A course starting at 10:00 gets an alarm at 8:00; courses that have already started
			// are skipped.
			if (scheduleVO.getStart().after(new Date())) {
				am.set(AlarmManager.RTC_WAKEUP, scheduleVO.getStart()
						.getTime() - ADVANCE_MS, pi);
			}
		} else {
			am.cancel(pi);
		}
	}

	/***
	 * 获取当月课程信息
	 */
	final void loadSchedules() {
		Date today = new Date();
		currentMonth = AppUtils.formatYearMonth(today);
		currentDate = AppUtils.formatDate(today);
		String url = "https://www.courses.example/org/schedule/map/user/{userId}.do?month={month}".replace("{userId}",
				userId + "").replace("{month}", currentMonth);
		HttpHelper.get(url, new ScheduleResponseHandler(this));
	}
}
