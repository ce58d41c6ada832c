/*
 * Tests the progress screens as the logged-in seed parent. The progress list shows attended and
 * remaining lessons per class place and colours names that have few lessons left. Dragging the
 * header scrolls every row by the same amount. A class opens its lesson list with sign-in labels.
 * The student progress screen switches its two tabs, retries its load and closes on back.
 */
package com.lorrorex.mobile.activity;

import static com.lorrorex.mobile.activity.CalendarTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.common.vo.org.OStudentVO;
import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.view.CHScrollView2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** Course progress per child and class, one class's lessons, the tabbed student progress. */
@RunWith(RobolectricTestRunner.class)
public class CourseProgressTest {

	@BeforeClass
	public static void startBackend() {
		AppHost.startBackend();
	}

	/**
	 * Every screen here needs a session, so the shared login runs before each test.
	 */
	@Before
	public void loggedIn() throws Exception {
		CalendarTest.login();
	}

	@Test
	public void progressListCountsScrollsTogetherAndOpensTheClass() throws Exception {
		CourseProgressListViewActivity list = Robolectric.buildActivity(CourseProgressListViewActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.hlistview_scroll_list);
		AppHost.waitFor(() -> rows.getAdapter() != null);
		// The extra idle lets the ListView lay out its rows, and getChildCount counts only rows
		// that are laid out.
		AppHost.idle(100);
		assertEquals(3, rows.getChildCount()); // the seed parent's two children: three class places
		int at = -1;
		for (int i = 0; i < rows.getChildCount(); i++) {
			OStudentVO s = list.students.get(i);
			// Attended includes make-up lessons. For example, 8 held plus 1 make-up out of 12
			// gives had 9 and left 3; 3 is not below 3, so the name stays the dark colour.
			int had = s.getHadschedulenum() + s.getMakeupNum(), left = s.getSchedulenum() - had;
			TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.item_titlev);
			assertEquals(s.getClassName(), name.getText().toString());
			assertEquals("" + had, text(rows.getChildAt(i), R.id.item_datav6));
			assertEquals("" + left, text(rows.getChildAt(i), R.id.item_datav8));
			assertEquals(left < 3 ? 0xFFFF4500 : 0xFF000111, name.getCurrentTextColor()); // few left: orange red
			// Remembers the row of the seed child whose class is opened below; at stays -1 if that
			// child is absent.
			if (s.getName().equals("王小雨")) at = i;
		}

		// drag the header sideways: every row follows
		CHScrollView2 header = (CHScrollView2) list.findViewById(R.id.item_scroll_title);
		ViewGroup labels = (ViewGroup) header.getChildAt(0); // the columns checked above, under their labels
		assertEquals("已上课次", ((TextView) labels.getChildAt(5)).getText().toString());
		assertEquals("剩余课次", ((TextView) labels.getChildAt(7)).getText().toString());
		long t = SystemClock.uptimeMillis();
		// x runs 300, 260 and so on down to 60: seven points 20 ms apart with UP at 60, a 240 px
		// drag to the left. That pushes the header's scrollX above 0.
		for (int x = 300, i = 0; x >= 60; x -= 40, i++)
			header.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN
					: x == 60 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, 10, 0));
		assertTrue(header.getScrollX() > 0);
		// One second of looper time lets the scroll settle. The rows are then drawn once, as a
		// frame would, before their offsets are compared with the header's.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)));
		for (int i = 0; i < rows.getChildCount(); i++)
			assertEquals(header.getScrollX(), rows.getChildAt(i).getScrollX());

		// the class of 王小雨: each lesson attended or not, the make-up lesson marked
		rows.getChildAt(at).findViewById(R.id.item_datav3).performClick();
		// The clicked class starts the detail screen, whose title must name the same class.
		CourseProgressDetailListViewActivity detail = Robolectric.buildActivity(CourseProgressDetailListViewActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		assertEquals(list.students.get(at).getClassName(), text(detail.getWindow().getDecorView(), R.id.course_txt));
		AppHost.waitFor(() -> detail.listView.getAdapter() != null);
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < detail.schedules.size(); i++) {
			OCourseScheduleVO vo = detail.schedules.get(i);
			View row = detail.listView.getAdapter().getView(i, null, detail.listView);
			// The key is the name text before its first 第 plus the sign label. The set therefore
			// records which label each name kind received; the final assertion needs the prefixed
			// kind and two plain labels.
			seen.add(text(row, R.id.schedule_name).replaceAll("第.*", "") + text(row, R.id.sign_title));
			// Finished lessons show the sign-time label. Unfinished ones are split by whether
			// their start is still in the future.
			assertEquals(vo.getFinishFlag() ? "签到时间" : vo.getStart().after(new Date()) ? "未到上课时间" : "未签到",
					text(row, R.id.sign_title));
		}
		assertTrue(seen.containsAll(Set.of("补课签到时间", "签到时间", "未签到"))); // the seed's make-up and missed lessons
	}

	@Test
	public void studentProgressTabsBackAndRetry() throws Exception {
		StudentCourseProgressActivity p = Robolectric.buildActivity(StudentCourseProgressActivity.class).setup().get();
		AppHost.waitFor(() -> p.adapter != null);
		assertEquals(3, p.adapter.getGroupCount());
		OStudentVO s = p.students.get(0);
		View group = p.adapter.getGroupView(0, false, null, (ViewGroup) p.listView);
		assertEquals(s.getName(), text(group, R.id.user_name_view));
		// Attended here is total lessons minus empty ones; for example, 12 with 2 empty gives 10.
		assertEquals("" + (s.getSchedulenum() - s.getSchedulenumEmpty()), text(group, R.id.act_sign_count_view));
		TextView byCourse = (TextView) p.findViewById(R.id.by_course), byName = (TextView) p.findViewById(R.id.by_name);
		// The selected tab turns orange red (0xFFFF4500) and the other one black.
		byName.performClick();
		assertEquals(0xFFFF4500, byName.getCurrentTextColor());
		assertEquals(0xFF000000, byCourse.getCurrentTextColor());
		byCourse.performClick();
		assertEquals(0xFFFF4500, byCourse.getCurrentTextColor());
		// Retry shows the progress bar at once and reloads; the same three students come back.
		p.retryView.performClick();
		assertEquals(View.VISIBLE, p.progressBar.getVisibility());
		AppHost.waitFor(() -> p.progressBar.getVisibility() == View.GONE);
		assertEquals(3, p.students.size());
		p.findViewById(R.id.ll_backup).performClick();
		assertTrue(p.isFinishing());
	}
}
