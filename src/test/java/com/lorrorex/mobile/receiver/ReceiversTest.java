/*
 * Drives the manifest's receivers under Robolectric against a backend whose default time zone is
 * shifted once, JVM-wide, before it starts. The boot test follows the boot broadcast through
 * PushService to a daily alarm, then a lesson alarm, a notification and finally ClassInfoActivity.
 * The offline test checks that the repeat-alarm receiver adds a connectivity listener while there
 * is no network and drops it once a fetch succeeds. The push test stores the Baidu bind data,
 * checks that login reads it, and checks that a notification click launches Appstart. Every test
 * shares the application and its alarm shadow through instance fields.
 */
package com.lorrorex.mobile.receiver;

import static com.lorrorex.mobile.activity.CalendarTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewParent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.Appstart;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.CalendarTest;
import com.lorrorex.mobile.activity.ClassInfoActivity;
import com.lorrorex.mobile.service.PushService;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.view.LoginView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.lang.reflect.Field;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

/** Class reminders from boot to the notification, and Baidu push messages, through the manifest's receivers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

	@BeforeClass
	public static void startBackend() {
		// a zone where it is about 04:00 now, so today's 08:30 lesson of the seed is still ahead (app and backend alike)
		int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
		// The offset always falls in -12..+11 hours. For example, at 10:00 UTC the sum 4-10+12 = 6
		// gives UTC-6, and at 20:00 UTC the sum -4 wraps to 20, gives 8 and so UTC+8; both make
		// the local time 04:00.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(4 - hour + 12, 24) - 12)));
		// The backend must start after the zone is set so that it computes "today" in the same
		// zone as the app.
		AppHost.startBackend();
	}

	final Application app = RuntimeEnvironment.getApplication();
	final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	@Test
	public void bootSetsTheDailyAlarmWhichSetsLessonAlarmsThatNotify() throws Exception {
		// Logging in stores the login info; the next line then clears only the in-memory copy.
		CalendarTest.login();
		((LorrorexApplication) app).setLoginInfo(null); // after a reboot only the stored login remains
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling lets the boot receiver run, and that receiver requests the push service.
		AppHost.idle(50);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(), service.getComponent().getClassName());
		// Robolectric only records the started intent, so the service is created and started by
		// hand, and its start command is what schedules the alarms.
		Robolectric.buildService(PushService.class, service).create().startCommand(0, 1);
		List<ScheduledAlarm> daily = alarms.getScheduledAlarms();
		assertEquals(2, daily.size()); // now, and every day from 01:00
		assertEquals(AlarmManager.INTERVAL_DAY, daily.get(1).getIntervalMs());

		alarms.fireAlarm(daily.get(0)); // a fired one-shot alarm leaves the list
		// The lesson alarm appears only after the schedule fetch completes, so the test waits on
		// the alarm count rather than on a fixed idle.
		AppHost.waitFor(() -> alarms.getScheduledAlarms().size() == 2); // the daily one and today's lesson
		ScheduledAlarm lesson = alarms.getScheduledAlarms().get(0);
		OCourseScheduleVO vo = (OCourseScheduleVO) shadowOf(lesson.operation).getSavedIntent().getSerializableExtra("SCHEDULE_VO");
		// The alarm fires two hours before the lesson starts, so an 08:30 lesson triggers at
		// 06:30, which is still ahead of the local 04:00.
		assertEquals(vo.getStart().getTime() - 2 * 3600_000L, lesson.getTriggerAtMs());

		alarms.fireAlarm(lesson);
		AppHost.idle(50);
		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals("上课提醒", shadowOf(shown.get(0)).getContentTitle());
		Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
		// The tapped intent carries the schedule, and the class page shows its title in the course
		// name field.
		ClassInfoActivity page = Robolectric.buildActivity(ClassInfoActivity.class, tap).setup().get();
		assertEquals(vo.getTitle(), text(page.getWindow().getDecorView(), R.id.course_name));
	}

	@Test
	public void anOfflineAlarmStopsWaitingForTheNetworkOnceItFetches() throws Exception {
		// With no lesson today, the fetch schedules nothing, so the test only has to watch the
		// registered receivers.
		LoginInfo user = new LoginInfo(); // a parent whose classes have no lesson today
		user.setAccount("chenjing");
		user.setUserId(1005L);
		LorrorexUtils.saveLoginInfo(app, user);
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager network = shadowOf(manager);
		NetworkInfo online = manager.getActiveNetworkInfo();
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		// This is the baseline count of connectivity receivers, taken before the device goes
		// offline.
		int listeners = shadowOf(app).getReceiversForIntent(change).size();
		// A null active network is how the app is made to see no connection.
		network.setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(app, RepeatAlarmReceiver.class));
		AppHost.idle(50);
		// While offline, the repeat alarm registers exactly one extra connectivity listener.
		assertEquals(listeners + 1, shadowOf(app).getReceiversForIntent(change).size());

		network.setActiveNetworkInfo(online);
		app.sendBroadcast(change);
		// The longer idle gives the fetch triggered by reconnecting time to finish.
		AppHost.idle(500);
		// Returning to the baseline shows the listener unregistered itself after fetching.
		assertEquals(listeners, shadowOf(app).getReceiversForIntent(change).size());
	}

	@Test
	public void pushBindIsSentWithLoginAndAClickOpensTheApp() throws Exception {
		app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).putExtra(PushMessageReceiver.EXTRA_METHOD, "bind")
				.putExtra(PushMessageReceiver.EXTRA_APP_ID, "app1").putExtra(PushMessageReceiver.EXTRA_USER_ID, "u1")
				.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, "4242"));
		AppHost.idle(50);
		// The bind data is stored as the app id, user id and channel id joined with hyphens.
		assertEquals("app1-u1-4242", AppUtils.getBaiduPushInfo(app));

		// The search climbs from the username field up to the LoginView that holds it.
		ViewParent view = CalendarTest.login().findViewById(R.id.et_username).getParent();
		while (!(view instanceof LoginView)) view = view.getParent();
		// The private loginInfo field is read by reflection to see the channel id that is sent
		// with the login.
		Field sent = LoginView.class.getDeclaredField("loginInfo");
		sent.setAccessible(true);
		assertEquals("4242", ((LoginInfo) sent.get(view)).getChannelId());

		// Clearing the activities started by the login makes the next started activity the one
		// caused by the click.
		shadowOf(app).clearNextStartedActivities();
		app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICK)
				.putExtra(PushMessageReceiver.EXTRA_TITLE, "通知"));
		AppHost.idle(50);
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Appstart.class.getName(), open.getComponent().getClassName());
		// The activity is started from a receiver rather than an activity, so it needs the
		// new-task flag.
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
