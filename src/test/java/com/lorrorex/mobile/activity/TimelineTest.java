/*
 * End-to-end tests against the backend replacement, logged in as the seed parent before each test.
 * They cover the month timelines for records, homework and notices, photo pages, sharing,
 * receipts, class info with sign-in icons and comments, contacts and feedback. Screens open as the
 * app asks: a click records an intent on the application, and click builds that activity from it,
 * so each screen gets the app's real extras. Tests that stop the backend restart it in finally,
 * because later tests share it.
 */
package com.lorrorex.mobile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.receiver.NotificationsReceiver;
import com.lorrorex.mobile.util.HttpHelper;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import backend.BackendServer;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** Timelines, receipts, photos, share, class info, comments, contacts and feedback, as the seed's parent. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, as the backend's https calls need
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the sign-in icons differ by colour
public class TimelineTest {

	@BeforeClass
	public static void startBackend() {
		AppHost.startBackend();
	}

	@Before
	public void login() throws Exception {
		// The app's clock follows the host's, so today's month and lessons match LocalDate.now()
		// and System.currentTimeMillis() here.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_username)).setText("parent");
		((EditText) login.findViewById(R.id.et_userpwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		AppHost.waitFor(() -> ((LorrorexApplication) login.getApplication()).getLoginInfo() != null);
	}

	/** Clicks the view and starts the screen it asked for, as the system would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T click(View v) throws Exception {
		v.performClick();
		// The application's shadow sees starts from any activity, so callers clear it first when
		// an earlier start could still be queued.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Unchecked: the type the caller expects must match the class the intent names, otherwise
		// the call site throws ClassCastException.
		return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
	}

	static <T extends Activity> T fromCourseTab(int row) throws Exception {
		Activity tab = AppHost.launch(1).getCurrentActivity();
		// Drops the starts queued while the tabs launched, so click sees only the row's own start.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return click(tab.findViewById(row));
	}

	/** Each child row of the list, as its adapter draws it. */
	static List<View> rows(ExpandableListView list) {
		List<View> out = new ArrayList<>();
		// Child rows are built with a null convertView, so they do not depend on what is on
		// screen; group rows are left out.
		ExpandableListAdapter ad = list.getExpandableListAdapter();
		for (int g = 0; g < ad.getGroupCount(); g++)
			for (int c = 0; c < ad.getChildrenCount(g); c++) out.add(ad.getChildView(g, c, false, null, list));
		return out;
	}

	static View row(ExpandableListView list, String content) {
		// Matches the record text exactly. No match fails the test with the content as its
		// message.
		for (View r : rows(list)) if (text(r, R.id.record_content).equals(content)) return r;
		throw new AssertionError(content);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static String title(String month, String what) {
		// Expects yyyy-MM text; the title prints the month without a leading zero.
		YearMonth m = YearMonth.parse(month);
		return m.getYear() + "年" + m.getMonthValue() + "月" + what;
	}

	/** Picks the month at the index in the month popup and waits for its list. */
	static void pickMonth(View button, Supplier<PopupWindow> popup, int index,
			View progress) throws Exception {
		button.performClick();
		assertTrue(popup.get().isShowing());
		((ListView) popup.get().getContentView().findViewById(R.id.rootcategory)).performItemClick(null, index, index);
		assertNull(popup.get());
		AppHost.waitFor(() -> progress.getVisibility() == View.GONE);
	}

	/** Picks the month of the day (days before today) when the timeline shows another one. */
	static void showMonthOf(int daysAgo, String[] months, String shown, View button, Supplier<PopupWindow> popup, View progress)
			throws Exception {
		// The target is the month containing the day daysAgo before today. shown is compared by
		// prefix, so a start date inside that month counts as already shown.
		String month = YearMonth.from(LocalDate.now().minusDays(daysAgo)).toString();
		if (!shown.startsWith(month)) pickMonth(button, popup, Arrays.asList(months).indexOf(month), progress);
	}

	@Test
	public void recordsByMonthScrollPhotosAndShare() throws Exception {
		TimeLineRecordActivity a = fromCourseTab(R.id.ll_record);
		AppHost.waitFor(() -> a.progressBar.getVisibility() == View.GONE);
		// months is newest first, so index 0 is the current month.
		assertEquals(YearMonth.now().toString(), a.months[0]); // newest first
		assertEquals(title(a.months[0], "课堂记录"), a.historyTitle.getText().toString());
		for (View r : rows(a.expandableList)) assertTrue(text(r, R.id.record_date).startsWith(a.months[0]));
		// Jumping to the last item scrolls the list. The go-to-top button must then bring the
		// first visible position back to 0.
		a.expandableList.setSelection(a.expandableList.getCount() - 1);
		AppHost.idle(100);
		assertTrue(a.expandableList.getFirstVisiblePosition() > 0);
		a.findViewById(R.id.iv_gotoTOP).performClick();
		AppHost.idle(100);
		assertEquals(0, a.expandableList.getFirstVisiblePosition());
		// Picking index 0, the month already loaded, must keep the very same list object. The
		// cache is reused, and the title then reads 课程记录.
		List<?> shown = a.timelines;
		pickMonth(a.findViewById(R.id.select_btn), () -> a.monthPopup, 0, a.progressBar); // the cached month again
		assertSame(shown, a.timelines);
		assertEquals(title(a.months[0], "课程记录"), a.historyTitle.getText().toString());
		// The seed record with five photos is five days old, so its month can differ from the
		// current one.
		showMonthOf(5, a.months, a.startDate, a.findViewById(R.id.select_btn), () -> a.monthPopup, a.progressBar);
		View five = row(a.expandableList, "练习胸前传球与上篮。"); // five photos: four thumbnails
		assertEquals(View.VISIBLE, five.findViewById(R.id.pic_view_4).getVisibility());

		// The second thumbnail opens the photo pages at the second of five.
		PhotoPictureDetailActivity photos = click(five.findViewById(R.id.pic_view_2));
		assertEquals("2/5", text(photos, R.id.photopicturedetail_title));
		AppHost.waitFor(() -> photos.bitmaps[1] != null);
		assertTrue(photos.bitmaps[1].getWidth() > photos.bitmaps[1].getHeight()); // the 4:3 full image, not the square thumbnail
		android.widget.Gallery gallery = (android.widget.Gallery) photos.findViewById(R.id.photopicturedetail_gallery);
		gallery.setAnimationDuration(0); // animations off, as on a test device
		long t = SystemClock.uptimeMillis(); // a finger swipes left: the next page
		// Five points from x 280 to 40 in 60 px steps, 10 ms apart, make a 240 px leftward swipe
		// on the gallery.
		for (int i = 0; i <= 4; i++)
			gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i,
					i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 280 - 60 * i, 200, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3/5", text(photos, R.id.photopicturedetail_title));
		AppHost.waitFor(() -> photos.bitmaps[2] != null);

		// Clicking the row itself shares it. The last share shown must carry the record text and
		// the URL of its full photo.
		five.performClick();
		OnekeyShare share = OnekeyShare.getLastShown();
		assertEquals("练习胸前传球与上篮。", share.getText());
		assertTrue(share.getImageUrl().endsWith("/image/10017/photo-604a.jpg"));
	}

	@Test
	public void homeworkByMonthThenAnotherMonthThenTheCachedOne() throws Exception {
		TimeLineHomeworkActivity h = fromCourseTab(R.id.ll_jobs);
		AppHost.waitFor(() -> h.progressBar.getVisibility() == View.GONE);
		assertEquals(title(h.months[0], "课后作业"), h.historyTitle.getText().toString());
		View button = h.findViewById(R.id.select_btn);
		button.performClick();
		button.performClick(); // a second tap closes the popup
		assertFalse(h.monthPopup.isShowing());
		int last = h.months.length - 1;
		((AsyncHttpClient) ReflectionHelpers.getStaticField(HttpHelper.class, "client")).setMaxRetriesAndTimeout(0, 0);
		BackendServer.stop();
		try {
			pickMonth(button, () -> h.monthPopup, last, h.progressBar); // a failed load: the retry text
		} finally {
			// Restarted in finally, so a failing assertion still leaves the backend up for the
			// tests that follow.
			BackendServer.start();
		}
		assertEquals(View.VISIBLE, h.retryView.getVisibility());
		// The homework cache is keyed by month plus -01. Going back to the first month must return
		// the same list object.
		List<?> first = h.homeworkByMonth.get(h.months[0] + "-01");
		pickMonth(button, () -> h.monthPopup, 0, h.progressBar); // the cached month, without the stale text
		assertSame(first, h.timelines);
		assertEquals(View.GONE, h.noDataView.getVisibility());
		assertEquals(View.GONE, h.retryView.getVisibility());
		// The month that failed now loads, and every row date starts with it.
		pickMonth(button, () -> h.monthPopup, last, h.progressBar);
		assertEquals(title(h.months[last], "课后作业"), h.historyTitle.getText().toString());
		assertFalse(rows(h.expandableList).isEmpty());
		for (View r : rows(h.expandableList)) assertTrue(text(r, R.id.record_date).startsWith(h.months[last]));
	}

	@Test
	public void noticesByMonthOpenTheirReceiptsWhichIConfirmAndCall() throws Exception {
		TimeLineNotificationsActivity n = fromCourseTab(R.id.ll_notifications);
		AppHost.waitFor(() -> n.progressBar.getVisibility() == View.GONE);
		assertEquals(title(n.monthNames[0], "课前通知"), n.historyTitle.getText().toString());
		View button = n.findViewById(R.id.select_btn);
		// A notice eight days old asks for no receipt: its status is hidden and a click starts
		// nothing.
		showMonthOf(8, n.monthNames, n.startDate, button, () -> n.monthPopup, n.progressBar);
		View plain = row(n.expandableList, "本周讲图形的周长，请提前预习第5页。");
		assertEquals(View.GONE, plain.findViewById(R.id.status_txv).getVisibility());
		plain.performClick();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The notice from a day ago asks for a receipt and shows its status.
		showMonthOf(1, n.monthNames, n.startDate, button, () -> n.monthPopup, n.progressBar);
		View asks = row(n.expandableList, "明天上课请带上练习册和直尺。");
		assertEquals("回复", text(asks, R.id.status_txv));

		NotificationReplyDetailActivity r = click(asks);
		AppHost.waitFor(() -> r.progressBar.getVisibility() == View.GONE);
		AppHost.idle(100);
		ListView list = r.replyList;
		// The receipt list holds three students, and only the second has confirmed.
		assertEquals(3, list.getChildCount());
		String[] states = new String[3];
		for (int i = 0; i < 3; i++) states[i] = text(list.getChildAt(i), R.id.reply_state);
		assertArrayEquals(new String[] { "未回执", "已回执", "未回执" }, states);
		TextView confirm = (TextView) r.findViewById(R.id.right_btn);
		// Confirming sends the receipt. The first row turns confirmed, and the button changes its
		// text and disables.
		confirm.performClick();
		AppHost.waitFor(() -> "已回执".equals(text(list.getChildAt(0), R.id.reply_state)));
		assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("已回执", confirm.getText().toString());
		assertFalse(confirm.isEnabled());
		// A row's call button starts an intent whose data is the row's tel: number.
		list.getChildAt(1).findViewById(R.id.student_item_call).performClick();
		assertEquals("tel:13800138002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		int last = n.monthNames.length - 1;
		// The oldest month in the popup loads too.
		pickMonth(button, () -> n.monthPopup, last, n.progressBar);
		assertEquals(title(n.monthNames[last], "课前通知"), n.historyTitle.getText().toString());
	}

	@Test
	public void failedLoadsShowRetryWhichReloads() throws Exception {
		// client is a private static field of HttpHelper, read by reflection.
		AsyncHttpClient client = ReflectionHelpers.getStaticField(HttpHelper.class, "client");
		client.setMaxRetriesAndTimeout(0, 0); // fail at once rather than after the library's retries
		BackendServer.stop();
		TimeLineRecordActivity a;
		StudentFeedbackActivity f;
		// Both screens open while the backend is down, so their first loads fail.
		try {
			a = fromCourseTab(R.id.ll_record);
			AppHost.waitFor(() -> a.retryView.getVisibility() == View.VISIBLE);
			assertEquals("网络连接失败，请检查网络", a.noDataView.getText().toString());
			a.findViewById(R.id.select_btn).performClick();
			// The month data failed as well, so the month button only shows a toast.
			assertEquals("没有获取月份数据，请检查网络。", ShadowToast.getTextOfLatestToast());
			f = fromCourseTab(R.id.ll_feedback);
			AppHost.waitFor(() -> f.retryView.getVisibility() == View.VISIBLE);
		} finally {
			BackendServer.start();
		}
		// With the backend back, retry reloads each screen and hides its retry view.
		a.retryView.performClick();
		AppHost.waitFor(() -> a.progressBar.getVisibility() == View.GONE);
		assertEquals(View.GONE, a.retryView.getVisibility());
		assertFalse(rows(a.expandableList).isEmpty());
		f.retryView.performClick();
		AppHost.waitFor(() -> f.progressBar.getVisibility() == View.GONE);
		assertEquals("学员反馈", text(f, R.id.time_text));
		List<View> mine = rows((ExpandableListView) f.findViewById(R.id.expandlist));
		assertEquals(2, mine.size()); // my comments in two classes
		for (View r : mine) assertEquals("我", text(r, R.id.comment_item_name));
	}

	/**
	 * Collects the lessons of the shown month that match p, across all days, sorted by start. The
	 * month must already be in the schedule map.
	 */
	static List<OCourseScheduleVO> lessons(LorrorexCalendarActivity cal, Predicate<OCourseScheduleVO> p) {
		List<OCourseScheduleVO> out = new ArrayList<>();
		for (List<OCourseScheduleVO> day : cal.app.getScheduleMap().get(cal.currentMonth).values())
			for (OCourseScheduleVO vo : day) if (p.test(vo)) out.add(vo);
		out.sort((x, y) -> x.getStart().compareTo(y.getStart()));
		return out;
	}

	@Test
	public void classInfoFromReminderAndCalendarThenPerClassListsAndAComment() throws Exception {
		LorrorexCalendarActivity cal = fromCourseTab(R.id.ll_course_list);
		AppHost.waitFor(() -> cal.app.getScheduleMap().get(cal.currentMonth) != null);
		long now = System.currentTimeMillis();

		// Lessons still to come. If none are left this month, the reminder part is skipped.
		List<OCourseScheduleVO> coming = lessons(cal, vo -> vo.getStart().getTime() > now);
		if (!coming.isEmpty()) { // the reminder of the next lesson: its class info, no comment yet
			OCourseScheduleVO next = coming.get(0);
			Context app = RuntimeEnvironment.getApplication();
			// The receiver is called directly with the lesson as an extra. The first posted
			// notification's content intent is replayed to build the class info.
			new NotificationsReceiver().onReceive(app, new Intent().putExtra("SCHEDULE_VO", next));
			Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
			ClassInfoActivity info = Robolectric.buildActivity(ClassInfoActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
			assertEquals(next.getTitle(), text(info, R.id.course_name));
			// Whole minutes, for example 5,400,000 ms / 60000 = 90分钟.
			assertEquals((next.getEnd().getTime() - next.getStart().getTime()) / 60000 + "分钟", text(info, R.id.during_time_view));
			info.findViewById(R.id.ll_send_comment).performClick();
			assertEquals("课还没有结束，不能发表评论", ShadowToast.getTextOfLatestToast());
		}

		List<OCourseScheduleVO> past = lessons(cal, vo -> vo.getEnd().getTime() < now);
		// The default is the latest finished lesson. Any class-11 lesson that ended more than six
		// days ago (518,400,000 ms) replaces it, and the last such lesson in start order wins.
		OCourseScheduleVO lesson = past.get(past.size() - 1);
		for (OCourseScheduleVO vo : past) if (vo.getClassid() == 11 && vo.getEnd().getTime() < now - 6 * 86400_000L) lesson = vo;
		// The day is chosen by setting currentDay in the agenda's yyyy-MM-dd key form and calling
		// showDaySchedules, rather than by tapping the grid.
		cal.currentDay = new SimpleDateFormat("yyyy-MM-dd").format(lesson.getStart()); // that day's agenda
		cal.showDaySchedules();
		// indexOf compares with equals, so the day list must hold the lesson or an equal one.
		int at = cal.daySchedules.get(cal.currentDay).indexOf(lesson);
		((ListView) cal.findViewById(R.id.list_event)).performItemClick(null, at, at);
		ClassInfoActivity info = Robolectric.buildActivity(ClassInfoActivity.class,
				shadowOf(cal).getNextStartedActivity()).setup().get();
		AppHost.waitFor(() -> info.studentProgress.getVisibility() == View.GONE && info.commentProgress.getVisibility() == View.GONE);
		assertFalse(info.students.isEmpty());
		Bitmap check = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeResource(info.getResources(), R.drawable.icon_check_blue), 20, 20);
		for (int i = 0; i < info.students.size(); i++) {
			ImageView sign = (ImageView) info.classmateAdapter.getView(i, null, info.classmateGrid).findViewById(R.id.is_signed);
			// A student counts as signed exactly when the row's icon has the same pixels as the
			// blue check scaled to 20 x 20. A null flag counts as not signed.
			assertEquals(Boolean.TRUE.equals(info.students.get(i).getSignFlag()), ((BitmapDrawable) sign.getDrawable()).getBitmap().sameAs(check));
		}
		int count = info.comments.size();
		// The label wraps the count; for example, 3 comments give (3条).
		assertEquals("(" + count + "条)", info.commentCountView.getText().toString());
		for (int i = 0; i < count; i++) // an anonymous comment hides who wrote it
			assertFalse(text(info.commentList.getAdapter().getView(i, null, info.commentList), R.id.comment_item_name).startsWith("匿名用户1003"));

		int[] rowsOf = { R.id.ll_notify, R.id.ll_record, R.id.ll_job };
		String[] titles = { "课前通知", "课堂记录", "课后作业" };
		for (int i = 0; i < 3; i++) { // the class's notices (hidden once it ended), records and homework
			ClassNotificationActivity list = click(info.findViewById(rowsOf[i]));
			AppHost.waitFor(() -> list.progressBar.getVisibility() == View.GONE);
			assertEquals(titles[i], text(list, R.id.title_view));
			// Only the notices list, index 0, has its notification layout gone.
			assertEquals(i == 0 ? View.GONE : View.VISIBLE, list.findViewById(R.id.notification_layout).getVisibility());
			assertFalse(rows((ExpandableListView) list.findViewById(R.id.expandlist)).isEmpty());
		}

		info.findViewById(R.id.ll_send_comment).performClick();
		// Started for result. The intent is kept so the result can be handed back to info below.
		Intent write = shadowOf(info).getNextStartedActivityForResult().intent;
		ClassCommentActivity c = Robolectric.buildActivity(ClassCommentActivity.class, write).setup().get();
		// Submitting with nothing filled in only shows the prompt toast.
		c.findViewById(R.id.submit_icon).performClick();
		assertEquals("请给出您的宝贵意见!", ShadowToast.getTextOfLatestToast());
		c.ratingBar1.setRating(5);
		c.ratingBar2.setRating(4);
		c.ratingBar3.setRating(3); // 4.0 on average
		c.commentEdit.setText("孩子回家很兴奋。");
		c.findViewById(R.id.ll_noname).performClick();
		assertTrue(c.anonymous);
		c.findViewById(R.id.submit_icon).performClick();
		AppHost.waitFor(c::isFinishing);
		// The result is handed back by hand from the finished comment screen to the screen that
		// started it.
		shadowOf(info).receiveResult(write, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		ListView comments = info.commentList;
		// The new comment is appended last, shown as 我 with the 4.0 average.
		assertEquals(count + 1, comments.getAdapter().getCount());
		View mine = comments.getAdapter().getView(count, null, comments);
		assertEquals("我", text(mine, R.id.comment_item_name));
		assertEquals(4.0f, ((RatingBar) mine.findViewById(R.id.comment_item_star)).getRating(), 0.01);
	}

	@Test
	public void classmatesAndTeachersByClassWithACallButton() throws Exception {
		int[] from = { R.id.ll_classmate_contact, R.id.ll_student_contact };
		// For each screen, the name on its first row and the number its call button dials.
		String[][] first = { { "李浩然", "tel:13800138002" }, { "周明", "tel:13822220201" } };
		for (int i = 0; i < 2; i++) {
			ExpandableListView list = (ExpandableListView) fromCourseTab(from[i]).findViewById(R.id.expandlist);
			// The list is ready once the adapter shows three class groups.
			AppHost.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
			View row = rows(list).get(0);
			assertEquals(first[i][0], text(row, R.id.student_item_name));
			row.findViewById(R.id.student_item_call).performClick();
			Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// ACTION_DIAL opens the dialer with the number; it does not place the call.
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			assertEquals(first[i][1], dial.getDataString());
		}
	}

	@Test
	public void findMenuOpensRecordsTeachersAndNotices() throws Exception {
		// Built on its own, outside the tabs. click reads the starts recorded on the application.
		FindActivity find = Robolectric.buildActivity(FindActivity.class).setup().get();
		int[] rows = { R.id.ll_record, R.id.ll_student_contact, R.id.ll_notifications };
		Class<?>[] screens = { TimeLineRecordActivity.class, TeacherContactActivity.class, TimeLineNotificationsActivity.class };
		for (int i = 0; i < 3; i++) assertEquals(screens[i], click(find.findViewById(rows[i])).getClass());
	}
}
