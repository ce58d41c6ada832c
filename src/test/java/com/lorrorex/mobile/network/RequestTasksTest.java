/*
 * Runs each network task through its callback against BackendServer and checks the models it
 * parses. The run helper puts whichever outcome the callback reports first into a queue and waits
 * for it. Each test therefore reads a single object: a model list, a String, a Throwable, or the
 * marker "end". The searches cover filters and sort order, and the other tests cover the area
 * tree, ads, hot words, icon bytes, HTML resources, an HTTP error and a silent server. The backend
 * is started once, before any task runs.
 */
package com.lorrorex.mobile.network;

import static org.junit.Assert.*;

import com.lorrorex.common.vo.baac.BaseAreaVO;
import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.exception.StatusException;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.CourseList;
import com.lorrorex.mobile.model.FeedList;
import com.lorrorex.mobile.model.HotSearchList;
import com.lorrorex.mobile.model.IconObject;
import com.lorrorex.mobile.model.MenuItemList;
import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.model.TeacherList;
import com.lorrorex.mobile.network2.Callback;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Each task family run as the views run it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTasksTest {

	@BeforeClass
	public static void startBackend() {
		BackendServer.start();
	}

	/** Executes the task and returns what its callback got: the result, the error, or "end". */
	private static Object run(Task task) throws Exception {
		// The queue carries the callback's value from whatever thread the task reports on to the
		// waiting test thread. Only the first value is taken, so any later callback is ignored.
		final BlockingQueue<Object> outcome = new LinkedBlockingQueue<Object>();
		task.setCallback(new Callback<Object>() {
			// onStart and onCancel add nothing to the queue, so a task that only starts or cancels
			// makes the poll time out and the assertion fail.
			public void onStart() {}
			public void onCancel() {}
			public void onEnd() { outcome.add("end"); }
			public void onError(Throwable e) { outcome.add(e); }
			public void onSuccess(Object result) { outcome.add(result); }
		});
		task.execute();
		Object result = outcome.poll(30, TimeUnit.SECONDS);
		assertNotNull("no callback within 30 s", result);
		return result;
	}

	@Test
	public void searchTasksSendTheirFiltersAndParseTheItems() throws Exception {
		CourseList courses = (CourseList) run(new CourseSearchTask("3", 10, 0, "篮球", 0, 0, 101, 0, "clicknum", "desc"));
		assertFalse(courses.isEmpty());
		for (CourseVO c : courses) {
			// The keyword must appear in the name, description or address of every course. When it
			// does not, the failure message shows the name and description.
			assertTrue(c.getName() + c.getCoursedes(), (c.getName() + c.getCoursedes() + c.getAddress()).contains("篮球"));
			assertNotNull(c.getCurrentClass().getBegintime());
		}
		OrgList orgs = (OrgList) run(new OrgSearchTask("3", 5, 0, "", 0, 0, 0, 0, "", ""));
		// The second constructor argument is 5 here, and exactly five organisations must come
		// back. The first one must carry a latitude and a picture.
		assertEquals(5, orgs.size());
		assertTrue(orgs.get(0).getMaplatitude() != null && orgs.get(0).getLpic() != null);
		TeacherList teachers = (TeacherList) run(new TeacherSearchTask("3", 10, 0, null, 0, 0, 0, 1012, null, null));
		assertFalse(teachers.isEmpty());
		assertNotNull(teachers.get(0).getPositions().get(0).getAddress());
		FeedList acts = (FeedList) run(new ActivitySearchTask("3", 10, 0, null, 0, 0, 0, 0, "actbegintime", "desc"));
		assertFalse(acts.isEmpty());
		// The activities were asked for with "actbegintime" and "desc", so the first item's start
		// id may not be below the last one's.
		assertTrue(acts.get(0).getStartId() >= acts.get(acts.size() - 1).getStartId());
		assertNotNull(acts.get(0).getUserId());
		assertEquals(5, ((CourseList) run(new CourseListTask("3", 5, 0))).size());
	}

	@Test
	public void districtTaskGivesTheCityAreasWithTheirChildren() throws Exception {
		AreaList areas = (AreaList) run(new DistrictTask(3));
		assertEquals("全城", areas.get(0).getName());
		// getChildren2(1) takes the children of the area at index 1. Its first child must have
		// type 3 and all the rest type 4.
		AreaList circles = areas.getChildren2(1);
		assertEquals(3, circles.get(0).getType().intValue());
		for (BaseAreaVO c : circles.subList(1, circles.size())) {
			assertEquals(4, c.getType().intValue());
		}
	}

	@Test
	public void adListAndHotWordTasks() throws Exception {
		MenuItemList ads = (MenuItemList) run(new AdListTask("3"));
		assertEquals(3, ads.size());
		assertEquals("images/ad_1.png", ads.get(0).getUrl());
		HotSearchList words = (HotSearchList) run(new HotSearchTask(1));
		assertEquals(12, words.size());
		assertEquals("数学", words.get(0).getSearchtext());
	}

	@Test
	public void iconAndRichTextTasks() throws Exception {
		IconObject icon = (IconObject) run(new IconTask("http://media.campus-portal.example/image/10004/course-1.jpg"));
		assertEquals("image/png", icon.getContentType());
		// Byte 1 of any PNG file is 'P' under the PNG signature, so the task returned the image
		// bytes themselves.
		assertEquals('P', icon.getData()[1]);
		String html = (String) run(new UeditorResourceTask("course-1.html"));
		assertTrue(html, html.startsWith("<") && !html.contains("\n"));
	}

	@Test
	public void aServerErrorReachesOnError() throws Exception {
		Object outcome = run(new UeditorResourceTask("no-such-file.html"));
		assertTrue(String.valueOf(outcome), outcome instanceof Throwable);
		// The task wraps the failure: the Throwable's cause is a StatusException carrying status
		// 404.
		assertEquals(404, ((StatusException) ((Throwable) outcome).getCause()).getStatusCode());
	}

	@Test
	public void aServerThatNeverAnswersEndsInOnEndAfterTheRetry() throws Exception {
		// Port 0 picks a free port. The socket queues connections but never reads or answers, so
		// the request can only time out.
		ServerSocket silent = new ServerSocket(0, 10, InetAddress.getByName("localhost"));
		try {
			IconTask task = new IconTask("http://localhost:" + silent.getLocalPort() + "/icon.png");
			task.setTimeout(1);
			long start = System.currentTimeMillis();
			assertEquals("end", run(task));
			// With a timeout of 1, at least 2000 ms must pass, which matches the first attempt and
			// its retry each waiting out the timeout. The first callback is then onEnd, not
			// onError.
			assertTrue(System.currentTimeMillis() - start >= 2000);
		} finally {
			silent.close();
		}
	}
}
