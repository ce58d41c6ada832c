/*
 * Tests run as the logged-in seed parent. The course tab rows open login until the user is logged
 * in, and their own screens after. The month calendar marks exactly the days with lessons, changes
 * month by button and swipe, reuses months it has loaded, and refreshes on pull. A day's agenda
 * opens class info. CourseProgressTest reuses login and text. Every test resets the shadow clock
 * to the host's time, so the app's today matches LocalDate.now() in the checks.
 */
package com.lorrorex.mobile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.ScheduleCalendar;
import com.lorrorex.mobile.view.MonthGridView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;

/** The course tab, the month calendar and a day's agenda, as the seed's parent. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/**
	 * Course tab row ids, in the same order as the screens array in
	 * courseTabRowsOpenLoginThenTheirScreens.
	 */
	static final int[] ROWS = { R.id.ll_course_list, R.id.ll_record, R.id.ll_student_contact, R.id.ll_classmate_contact,
			R.id.ll_notifications, R.id.ll_feedback, R.id.ll_jobs, R.id.ll_progress };

	@BeforeClass
	public static void startBackend() {
		AppHost.startBackend();
	}

	@Before
	public void today() {
		// Robolectric's clock does not follow the host's on its own. Setting it makes the app's
		// today agree with LocalDate.now() here.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
	}

	/** Logs in through the login screen as a new user would. */
	public static LoginActivity login() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("parent");
		((EditText) login.findViewById(R.id.et_userpwd)).setText("123456");
		// The login reply comes from a background thread. waitFor pumps the looper until the
		// application holds login info, and fails after 10 s.
		login.findViewById(R.id.btn_login).performClick();
		LorrorexApplication app = (LorrorexApplication) login.getApplication();
		AppHost.waitFor(() -> app.getLoginInfo() != null);
		return login;
	}

	@Test
	public void courseTabRowsOpenLoginThenTheirScreens() throws Exception {
		Class<?>[] screens = { LorrorexCalendarActivity.class, TimeLineRecordActivity.class,
				TeacherContactActivity.class, ClassmatesContactActivity.class, TimeLineNotificationsActivity.class,
				StudentFeedbackActivity.class, TimeLineHomeworkActivity.class, CourseProgressListViewActivity.class };
		// Pass 0 runs logged out, and every row must start LoginActivity. Pass 1 logs in first,
		// and every row must start its own screen. Each pass launches a fresh course tab.
		for (int pass = 0; pass < 2; pass++) {
			if (pass == 1) login();
			CalendarTabActivity tab = (CalendarTabActivity) AppHost.launch(1).getCurrentActivity();
			for (int i = 0; i < ROWS.length; i++) {
				tab.findViewById(ROWS[i]).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				Intent started = shadowOf(tab).getNextStartedActivity();
				assertEquals((pass == 0 ? LoginActivity.class : screens[i]).getName(),
						started.getComponent().getClassName());
			}
		}
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static LorrorexCalendarActivity openCalendar() throws Exception {
		login();
		LorrorexCalendarActivity cal = Robolectric.buildActivity(LorrorexCalendarActivity.class).setup().get();
		// The application caches each month's schedule keyed by currentMonth; the entry appearing
		// marks the load as done.
		AppHost.waitFor(() -> cal.app.getScheduleMap().get(cal.currentMonth) != null);
		return cal;
	}

	/** Draws the grid on screen as a frame would (Robolectric draws none), then touches the window along the points. */
	static void touch(LorrorexCalendarActivity cal, float... xy) {
		// Only the grid on the current flip page is drawn and measured for the touch offsets.
		MonthGridView grid = cal.monthGrids[cal.flipIndex.index];
		grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
		int[] at = new int[2];
		grid.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xy.length; i += 2) {
			// The first point is DOWN, the last UP and any between MOVE, so a single point sends
			// DOWN only.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Points are relative to the grid and shifted by its window position. The time step is
			// 10 ms times the array index, so four points land at 0, 20, 40 and 60 ms.
			cal.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, at[0] + xy[i], at[1] + xy[i + 1], 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String title(LocalDate d) {
		// Builds the title the calendar shows for the month of d; getMonthValue prints the month
		// without a leading zero.
		return d.getYear() + "年" + d.getMonthValue() + "月课程表";
	}

	@Test
	public void monthCalendarMarksLessonsMovesMonthsAndRefreshes() throws Exception {
		LorrorexCalendarActivity cal = openCalendar();
		TextView title = (TextView) cal.findViewById(R.id.year_month_text_id);
		LocalDate today = LocalDate.now(), next = today.plusMonths(1);
		assertEquals(title(today), title.getText().toString());
		assertFalse(cal.daySchedules.isEmpty());
		// For every day of the current month, the grid marks the day exactly when daySchedules has
		// an entry keyed by its ISO date string.
		for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1))
			assertEquals(d.toString(), cal.daySchedules.containsKey(d.toString()),
					cal.monthGrids[cal.flipIndex.index].hasSchedule(d.getYear(), d.getMonthValue(), d.getDayOfMonth()));

		cal.findViewById(R.id.month_inc_id).performClick(); // the seed has no lessons next month
		assertEquals(title(next), title.getText().toString());
		// The next month loads from the backend. Once its entry exists, empty for the seed, the
		// toast, the no-data text and the today button show.
		AppHost.waitFor(() -> cal.app.getScheduleMap().get(cal.currentMonth) != null);
		assertEquals("该月无课!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, cal.noDataText.getVisibility());
		assertEquals(View.VISIBLE, cal.todayButton.getVisibility());
		// The current month is already in the schedule map, so the progress bar stays gone.
		cal.findViewById(R.id.month_dec_id).performClick(); // cached: shown at once
		assertEquals(View.GONE, cal.progressBar.getVisibility());
		assertFalse(cal.daySchedules.isEmpty());
		cal.findViewById(R.id.month_inc_id).performClick();
		// The today button jumps from the next month back to today's day and then hides itself as
		// INVISIBLE, which keeps its layout space.
		cal.todayButton.performClick();
		assertEquals(today.toString(), cal.currentDay);
		assertEquals(View.INVISIBLE, cal.todayButton.getVisibility());

		// Four points on one row, each 80 px further left, give 240 px of horizontal travel.
		touch(cal, 280, 100, 200, 100, 120, 100, 40, 100); // swipe left: next month
		assertEquals(title(next), title.getText().toString());
		// Four points in one column, from y 240 to 20, give 220 px of upward travel.
		touch(cal, 100, 240, 100, 160, 100, 80, 100, 20); // swipe up: back to today
		assertEquals(today.toString(), cal.currentDay);

		PullRefreshLayout pull = cal.refreshLayout;
		long t = SystemClock.uptimeMillis();
		// y runs 10, 60, 110, 160. That is DOWN at 10, MOVE at 60 and 110, and UP at 160: a 150 px
		// pull at x 100 with events 20 ms apart.
		for (int y = 10, i = 0; y <= 160; y += 50, i++)
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN
					: y == 160 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y, 0));
		assertTrue(pull.isRefreshing());
		assertEquals("下拉刷新!", ShadowToast.getTextOfLatestToast());
		// Refreshing ends when the reloaded month arrives, and the day map must then be filled
		// again.
		AppHost.waitFor(() -> !pull.isRefreshing());
		assertFalse(cal.daySchedules.isEmpty());
	}

	@Test
	public void dayAgendaOpensClassInfo() throws Exception {
		LorrorexCalendarActivity cal = openCalendar();
		LocalDate today = LocalDate.now();
		ListView list = (ListView) cal.findViewById(R.id.list_event);
		// Today must have lessons in the seed; the list rows match that day's entry one for one.
		assertEquals(cal.daySchedules.get(today.toString()).size(), list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		OCourseScheduleVO vo = cal.daySchedules.get(today.toString()).get(0);
		assertEquals(vo.getTitle(), text(row, R.id.title));
		assertEquals("第" + vo.getTimes() + "次课", text(row, R.id.where));
		// h:mm is a 12-hour time without a leading zero or AM/PM marker, as the begin label shows
		// it.
		assertEquals(new SimpleDateFormat("h:mm").format(vo.getStart()), text(row, R.id.begin));
		// Clicking row 0 records a start of ClassInfoActivity, which is then built from that
		// intent.
		list.performItemClick(row, 0, 0);
		Intent info = shadowOf(cal).getNextStartedActivity();
		assertEquals(ClassInfoActivity.class.getName(), info.getComponent().getClassName());
		ClassInfoActivity page = Robolectric.buildActivity(ClassInfoActivity.class, info).setup().get();
		assertEquals(vo.getTitle(), text(page.getWindow().getDecorView(), R.id.course_name));

		// tap the month's last day (in the grid's last row): its agenda
		ScheduleCalendar month = cal.courseScheduler;
		// offset is the column of day 1, so day d sits at column (d-1+offset)%7 and week row
		// (d-1+offset)/7. With 31 days and offset 3 the index is 33, giving column 5 and row 4.
		int day = month.getDaysInMonth(), offset = month.getFirstDayOffset();
		MonthGridView grid = cal.monthGrids[cal.flipIndex.index];
		// getRowCount counts the header line too. The header is half an even share, and the other
		// rows split the rest. With 7 rows and 700 px the header is 700/14 = 50 px and each week
		// row is (700-50)/6 = 108 px.
		int header = grid.getHeight() / (month.getRowCount() * 2), cell = (grid.getHeight() - header) / (month.getRowCount() - 1);
		// The tap lands 10 px inside the cell's top-left corner, as a single DOWN point.
		touch(cal, grid.getWidth() / 7 * ((day - 1 + offset) % 7) + 10, header + cell * ((day - 1 + offset) / 7) + 10);
		LocalDate tapped = today.withDayOfMonth(day);
		assertEquals(tapped.toString(), cal.currentDay);
		List<OCourseScheduleVO> lessons = cal.daySchedules.get(tapped.toString());
		// A day without lessons has no map entry, so its list is empty and the no-data text shows.
		assertEquals(lessons == null ? 0 : lessons.size(), list.getAdapter().getCount());
		assertEquals(lessons == null ? View.VISIBLE : View.GONE, cal.noDataText.getVisibility());
	}
}
