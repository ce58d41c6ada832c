/*
 * Robolectric tests that drive the discovery screens end to end against a local backend: the home
 * tab, the keyword tab, the course, org, teacher and activity lists with their filter popups, and
 * the detail pages. The class setup extends the seed data and starts the backend once. Each test
 * then launches the app through AppHost, and the static helpers turn recorded activity starts into
 * real activities, read the page shown by a screen's ViewAnimator, and drive clicks, popups, keys
 * and drags. Tests that stop the backend restart it in finally blocks, since every later test
 * needs it.
 */
package com.lorrorex.mobile.view;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.*;
import com.lorrorex.mobile.map.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

	/** Seed plus four least-clicked courses (拼读9..12), so the course list has a second page. */
	@BeforeClass
	public static void startBackend() throws Exception {
		// Feature.OrderedField keeps the seed's key order, so the file written below lists fields
		// in the same order.
		JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), UTF_8), Feature.OrderedField);
		JSONArray courses = seed.getJSONArray("courses");
		// Each copy is made by serializing course 7 and parsing it again, so every added course is
		// its own object; setting id, name and clicknum on one shared object would leave four
		// references to a single course. For i = 9 this adds id 9, named 拼读9, with clicknum 9.
		for (int i = 9; i <= 12; i++)
			courses.add(JSON.parseObject(courses.getJSONObject(7).toJSONString()).fluentPut("id", i).fluentPut("name", "拼读" + i).fluentPut("clicknum", i));
		// A temporary file is used, so stubs/seed.json itself is never changed; deleteOnExit
		// removes the copy when the JVM ends.
		File file = File.createTempFile("discovery-seed", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), seed.toJSONString().getBytes(UTF_8));
		// The property is set before AppHost.startBackend() is called, so it is already in place
		// when the backend starts.
		System.setProperty("backend.seed", file.getPath());
		AppHost.startBackend();
	}

	/**
	 * Launches tab 0 and takes the HomeView from the handler held in HomeView.mainHandler; it
	 * returns only once both recommendation lists have adapters, so callers can read rows at once.
	 */
	static HomeView home() throws Exception {
		AppHost.launch(0);
		HomeView home = ((HomeMessageHandler) HomeView.mainHandler).homeView;
		AppHost.waitFor(() -> home.courseListView.getAdapter() != null && home.orgListView.getAdapter() != null);
		return home;
	}

	/** Builds the screen that a broadcast or click of the given activity started. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// Running the queued main-looper tasks lets the click or broadcast reach startActivity.
		// Robolectric only records started intents, and the next line takes the oldest one off
		// that queue.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// setup() takes the new activity through create, start, resume and visible, with the
		// recorded intent as its own.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static <T extends Activity> T open(int homeButton, Class<T> screen) throws Exception {
		Activity home = AppHost.launch(0).getCurrentActivity();
		home.findViewById(homeButton).performClick();
		return follow(home, screen);
	}

	/**
	 * Returns the market list once it has an adapter and is visible, so a load that ends in the
	 * no_sale message never meets this condition.
	 */
	static ListView loaded(Activity a) throws Exception {
		ListView list = (ListView) a.findViewById(R.id.list_market);
		AppHost.waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
		return list;
	}

	/** The page a content activity shows. */
	static View top(Activity a) {
		// The content root's first child must be a ViewAnimator. Opening a detail changes its
		// current view and back restores the list, which the tests observe through this method.
		return ((ViewAnimator) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getCurrentView();
	}

	static String text(Activity a, int id) {
		// Searching only the shown page, not the whole activity, keeps ids that also exist on
		// hidden pages from matching.
		return ((TextView) top(a).findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id) {
		top(a).findViewById(id).performClick();
		// Idling runs the work the click posted to the main looper, so assertions see its result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String mapOf(Activity a, int button) {
		click(a, button);
		// Detail screens start their maps for a result, so the intent is read from that queue, not
		// from the plain started-activity queue.
		return shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName();
	}

	static void back(Activity a) {
		// Both events are sent because Activity treats back as pressed only on the up event that
		// follows a tracked down event.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	static String html(Activity a, int id) {
		WebView web = (WebView) top(a).findViewById(id);
		// Gives an empty string while no HTML has been loaded, so contains() checks in waitFor
		// conditions can be polled before the page arrives.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	static String row(ListView list, int position) {
		// A fresh item view is made with a null convertView, so the text does not depend on which
		// rows are laid out.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_name)).getText().toString();
	}

	/** Taps a filter bar, then the root row and, if any, the child row of its popup; waits for the list. */
	static void pick(Activity a, int bar, int root, int child) throws Exception {
		// The popup that the bar opens is found as the application's latest popup window. A child
		// of -1 picks only a root row, as for the sort bar filter3.
		click(a, bar);
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.findViewById(R.id.rootcategory)).performItemClick(null, root, 0);
		if (child >= 0) ((ListView) popup.findViewById(R.id.childcategory)).performItemClick(null, child, 0);
		// Either view counts as done, because a filter with no matches shows only the no_sale
		// message.
		AppHost.waitFor(() -> top(a).findViewById(R.id.list_market).getVisibility() == View.VISIBLE
				|| top(a).findViewById(R.id.no_sale).getVisibility() == View.VISIBLE);
	}

	/** Drags the list up by its height, slowly, so it comes to rest where the drag ends. */
	static void drag(ListView list) {
		// Starting 10 px above the bottom keeps the down event inside the list. For a 500 px list,
		// h is 490, so each of the ten moves lifts the finger 49 px over 100 ms and the tenth
		// reaches y 0 at 1000 ms.
		int h = list.getHeight() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, h, 0));
		for (int k = 1; k <= 10; k++)
			list.dispatchTouchEvent(MotionEvent.obtain(0, k * 100, MotionEvent.ACTION_MOVE, 100, h - k * h / 10, 0));
		// The up event comes 2000 ms after the last move at the same y, which leaves no fling
		// velocity.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 100, 0, 0));
	}

	/** An org's view count on the backend replacement. */
	static int views(int org) {
		try (InputStream in = new URL("http://www.edu-portal.example/ec/org/info/" + org + ".q").openStream()) {
			return JSON.parseObject(new String(in.readAllBytes(), UTF_8)).getJSONObject("data").getIntValue("clicknum");
		} catch (Exception e) {
			// Failures are wrapped as unchecked, so callers such as the waitFor condition below
			// need no handler.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The second launch runs with the backend stopped, so its ads can only come from what the
	 * first launch stored.
	 */
	@Test
	public void homeShowsAdsCoursesAndOrgsFromTheServerThenFromTheCache() throws Exception {
		HomeView home = home();
		AppHost.waitFor(() -> home.adViewPager.getAdapter() != null);
		assertEquals(3, home.adViewPager.getAdapter().getCount());
		assertEquals("知新给孩子一个更美好的未来", home.titleView.getText().toString());
		assertEquals(5, home.courseListView.getAdapter().getCount());
		assertEquals("数学思维", row(home.courseListView, 0));
		assertEquals(5, home.orgListView.getAdapter().getCount());
		assertEquals("知新学堂", row(home.orgListView, 0));
		// The pager must advance by itself; this waits for item 1, and the assertions that follow
		// check that the title and the focused dot moved with it.
		AppHost.waitFor(() -> home.adViewPager.getCurrentItem() == 1);
		assertEquals("晨星运动社", home.titleView.getText().toString());
		assertEquals(R.drawable.forcused, shadowOf(home.dotViews.get(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.normal, shadowOf(home.dotViews.get(0).getBackground()).getCreatedFromResId());
		home.autoScroll = false;
		BackendServer.stop();
		try {
			HomeView cached = home();
			AppHost.waitFor(() -> cached.adViewPager.getAdapter() != null);
			cached.autoScroll = false;
		} finally {
			// Restarted in finally, so the later tests have a backend even if the cached launch
			// fails.
			AppHost.startBackend();
		}
	}

	@Test
	public void cityPickerToastsAndHomeEntriesOpenTheListsAndTheKeywordTab() throws Exception {
		HomeView home = home();
		home.findViewById(R.id.city_select).performClick();
		assertEquals("其他城市正在推广筹备中，敬请期待...", ShadowToast.getTextOfLatestToast());
		// The arrays are paired by index: the search box and the course button both lead to
		// SearchCourseActivity, and the org button and the recommended-org bar both lead to
		// SearchOrgActivity.
		int[] entries = { R.id.search_editText, R.id.bt_search_course, R.id.bt_search_org, R.id.recommended_org_bar,
				R.id.bt_search_tech, R.id.bt_search_activity };
		Class<?>[] lists = { SearchCourseActivity.class, SearchCourseActivity.class, SearchOrgActivity.class,
				SearchOrgActivity.class, SearchTechActivity.class, SearchActivityActivity.class };
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(entries[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Each recorded start is consumed right after its own click, so the next iteration
			// sees only its own start.
			assertEquals(lists[i].getName(), shadowOf(home.activity).getNextStartedActivity().getComponent().getClassName());
		}
		home.findViewById(R.id.recommended_course_bar).performClick();
		// The recommended-course bar instead opens MainTabActivity on tab 2, the keyword tab.
		assertEquals(2, follow(home.activity, MainTabActivity.class).getTabHost().getCurrentTab());
	}

	@Test
	public void keywordTabSearchesByButtonEnterHotWordAndHistory() throws Exception {
		Activity tab = AppHost.launch(2).getCurrentActivity();
		SearchByWordView v = (SearchByWordView) top(tab);
		AppHost.waitFor(() -> v.hotWordGrid.getAdapter() != null);
		assertEquals("数学", ((TextView) v.hotWordGrid.getAdapter().getView(0, null, v.hotWordGrid).findViewById(R.id.item_title)).getText());
		v.searchEditText.setText("少儿");
		click(tab, R.id.search_btn);
		ListView list = loaded(follow(tab, SearchCourseActivity.class));
		assertEquals("[少儿篮球, 少儿武术]", "[" + row(list, 0) + ", " + row(list, 1) + "]");
		assertEquals(3, list.getAdapter().getCount());
		v.searchEditText.setText("少儿 xyz");
		// Only a down event is sent; Enter on its own must start the search.
		v.searchEditText.getEditText().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Activity none = follow(tab, SearchCourseActivity.class);
		AppHost.waitFor(() -> none.findViewById(R.id.no_sale).getVisibility() == View.VISIBLE);
		assertEquals("暂无结果", text(none, R.id.no_sale));

		click(tab, R.id.type_select);
		// The course hot-word adapter is kept so that the wait below can tell when the org words
		// have replaced it.
		Object courseWords = v.hotWordGrid.getAdapter();
		((ListView) v.typePopupWindow.getContentView().findViewById(R.id.type_popupwindow_display)).performItemClick(null, 1, 1);
		assertEquals("机构", v.typeSpinner.getText());
		AppHost.waitFor(() -> v.hotWordGrid.getAdapter() != courseWords);
		v.hotWordGrid.performItemClick(null, 0, 0);
		assertEquals("晨星运动社", row(loaded(follow(tab, SearchOrgActivity.class)), 0));
		v.searchEditText.setText("运动社");
		click(tab, R.id.search_btn);

		// Relaunching reloads the history. Four searches were made: 少儿, 少儿 xyz, the hot word 晨星运动社
		// and 运动社.
		tab = AppHost.launch(2).getCurrentActivity();
		ListView history = (ListView) top(tab).findViewById(R.id.list_history_word);
		assertEquals(4, history.getAdapter().getCount());
		// Deleting row 0 drops the newest entry, 运动社; the stored string keeps the rest newest
		// first, each followed by a comma.
		history.getAdapter().getView(0, null, history).findViewById(R.id.auto_remove).performClick();
		assertEquals("晨星运动社,少儿 xyz,少儿,", tab.getSharedPreferences("search_history", 0).getString("search_history", null));
		// After the deletion the rows are 晨星运动社, 少儿 xyz and 少儿, so position 2 searches 少儿. The org
		// list opens because the type is still 机构.
		history.performItemClick(null, 2, 2);
		follow(tab, SearchOrgActivity.class);
		assertEquals("少儿", ((LorrorexApplication) tab.getApplication()).getKeyword());
		click(tab, R.id.remove_all_history);
		assertEquals(0, history.getAdapter().getCount());
		// Clearing stores an empty string rather than removing the key.
		assertEquals("", tab.getSharedPreferences("search_history", 0).getString("search_history", null));
	}

	@Test
	public void courseListPagesSortsFiltersAndLeaves() throws Exception {
		SearchCourseActivity a = open(R.id.bt_search_course, SearchCourseActivity.class);
		ListView list = loaded(a);
		assertEquals(11, list.getAdapter().getCount());
		// Drags until the second page arrives, at most ten times with 300 ms of idling after each,
		// because a drag that does not trigger loading leaves the count at 11.
		for (int i = 0; i < 10 && list.getAdapter().getCount() == 11; i++) {
			drag(list);
			AppHost.idle(300);
		}
		assertEquals(13, list.getAdapter().getCount());
		// Row 11 does not exist on the 11-row first page, so finding 拼读9 there shows the second
		// page was appended.
		assertEquals("拼读9", row(list, 11));
		pick(a, R.id.filter3, 3, -1);
		assertEquals("价格最高 钢琴启蒙", text(a, R.id.text3) + " " + row(list, 0));
		assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);
		// Root 2, child 0 of the category bar leaves 4 rows. Root 1, child 1 of the area bar then
		// narrows them to 2 and shows 中关村 on that bar.
		pick(a, R.id.filter1, 2, 0);
		assertEquals(4, list.getAdapter().getCount());
		pick(a, R.id.filter2, 1, 1);
		assertEquals("中关村 少儿篮球 2", text(a, R.id.text2) + " " + row(list, 0) + " " + list.getAdapter().getCount());
		// The tapped row replaces the shown page with the course detail; back returns to the list
		// before the next control is tried.
		list.performItemClick(null, 0, 0);
		assertEquals("少儿篮球", text(a, R.id.course_title));
		back(a);
		click(a, R.id.map_btn);
		assertTrue(top(a) instanceof MapSearchView);
		back(a);
		click(a, R.id.searwords);
		assertTrue(top(a) instanceof SearchByWordView);
		back(a);
		// Root 4, child 1 of the category bar matches nothing, so only the no_sale message is
		// shown.
		pick(a, R.id.filter1, 4, 1);
		assertEquals("暂无结果", text(a, R.id.no_sale));
		for (int button : new int[] { R.id.btn_home, R.id.titleTxt }) {
			click(a, button);
			assertEquals(0, follow(a, MainTabActivity.class).getTabHost().getCurrentTab());
		}
	}

	@Test
	public void orgTeacherAndActivityListsSortFilterAndLeave() throws Exception {
		int[] buttons = { R.id.bt_search_org, R.id.bt_search_tech, R.id.bt_search_activity };
		Class<?>[] screens = { SearchOrgActivity.class, SearchTechActivity.class, SearchActivityActivity.class };
		// Entry i of every array belongs to screen i: row count, first row after the last sort
		// option, first row and count after the category and area picks, detail class, map class
		// and the layout mode that the keyword page is given.
		int[] rows = { 9, 6, 5 };
		String[] bestByLastSort = { "小小码农编程", "林然", "机器人体验课" }, sportInZhongguancun = { "晨星运动社", "刘晨", "周末三人篮球赛" };
		Class<?>[] details = { OrgInfoView.class, TeacherInfoView.class, ActivityInfoView.class };
		Class<?>[] maps = { OrgMapView.class, SearchTechMapView.class, MapSearchView2.class };
		int[] keywordTypes = { 2, 3, 1 };
		for (int i = 0; i < 3; i++) {
			// asSubclass lets the Class<?> entries be passed to the typed open helper.
			Activity a = open(buttons[i], screens[i].asSubclass(Activity.class));
			ListView list = loaded(a);
			assertEquals(rows[i], list.getAdapter().getCount());
			pick(a, R.id.filter3, 3, -1);
			assertEquals(bestByLastSort[i], row(list, 0));
			assertEquals(1f, a.getWindow().getAttributes().alpha, 0f); // undimmed once the sort popup closed
			click(a, R.id.filter1);
			click(a, R.id.filter1); // a second tap closes the category popup
			assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);
			pick(a, R.id.filter1, 2, 0);
			pick(a, R.id.filter2, 1, 1);
			assertEquals(sportInZhongguancun[i] + " 2", row(list, 0) + " " + list.getAdapter().getCount());
			list.performItemClick(null, 0, 0);
			assertEquals(details[i], top(a).getClass());
			back(a);
			click(a, R.id.map_btn);
			assertEquals(maps[i], top(a).getClass());
			back(a);
			click(a, R.id.searwords);
			assertTrue(top(a) instanceof SearchByWordView);
			assertEquals(keywordTypes[i], ((LorrorexApplication) a.getApplication()).getLayoutMode());
			back(a);
			click(a, R.id.titleTxt);
			follow(a, MainTabActivity.class);
		}
	}

	/**
	 * With the backend stopped, the org list must show the failure text and a retry control, and
	 * the area bar can only show a toast. A silent socket then turns the retry into a timeout, and
	 * the restarted backend lets retry load the 9 orgs.
	 */
	@Test
	public void listOffersRetryAfterAFailureAndATimeout() throws Exception {
		Activity home = AppHost.launch(0).getCurrentActivity();
		BackendServer.stop();
		ServerSocket silent = null;
		try {
			home.findViewById(R.id.bt_search_org).performClick();
			SearchOrgActivity a = follow(home, SearchOrgActivity.class);
			View retry = a.findViewById(R.id.retry);
			AppHost.waitFor(() -> retry.getVisibility() == View.VISIBLE);
			assertEquals("网络连接失败，请重试.", text(a, R.id.no_sale));
			click(a, R.id.filter2);
			assertEquals("没有获取区域商圈数据，请检查网络。", ShadowToast.getTextOfLatestToast());
			// takes connections and never answers: the request times out twice (10 s, one retry)
			silent = new ServerSocket(80, 50, InetAddress.getByName(System.getProperty("backend.host", "127.0.0.1")));
			// The socket bound above completes connections in its backlog although accept is never
			// called, so the request waits for a reply instead of being refused. The retry control
			// must hide while it runs.
			click(a, R.id.retry);
			assertEquals(View.GONE, retry.getVisibility());
			// Polls in 200 ms steps for up to 30 s, longer than the two 10 s timeouts, until retry
			// shows again.
			for (long end = System.currentTimeMillis() + 30000; retry.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end;)
				AppHost.idle(200);
			assertEquals("网络超时，请重试.", text(a, R.id.no_sale));
			silent.close();
			AppHost.startBackend();
			click(a, R.id.retry);
			assertEquals(9, loaded(a).getAdapter().getCount());
		} finally {
			// close has no effect on an already closed socket, so the finally block may repeat it.
			if (silent != null) silent.close();
			AppHost.startBackend();
		}
	}

	@Test
	public void recommendedAndListedItemsOpenDetailsWithRichTextOrgMapAndBack() throws Exception {
		HomeView home = home();
		home.courseListView.performItemClick(null, 0, 0);
		CourseInfoActivity c = follow(home.activity, CourseInfoActivity.class);
		assertEquals("数学思维 ￥2500 6~9岁", text(c, R.id.course_title) + " " + text(c, R.id.priceId) + " " + text(c, R.id.age_id));
		// The rich text arrives after the page is shown, so it is awaited, not asserted at once.
		AppHost.waitFor(() -> html(c, R.id.webview).contains("用游戏学逻辑"));
		assertEquals(CourseInfoMapActivity.class.getName(), mapOf(c, R.id.search_btn));
		click(c, R.id.org_icon);
		AppHost.waitFor(() -> top(c) instanceof OrgInfoView);
		assertEquals("知新学堂", text(c, R.id.org_title));
		assertTrue(html(c, R.id.org_webview).contains("启发式"));
		back(c);
		assertTrue(top(c) instanceof CourseInfoView);
		// With only the course page left, this back finishes the activity.
		back(c);
		assertTrue(c.isFinishing());

		// Org 1's count is read first; opening org row 1 must raise it by exactly one, which is
		// awaited together with the org's rich text.
		int views = views(1);
		home.orgListView.performItemClick(null, 1, 1);
		OrgInfoActivity o = follow(home.activity, OrgInfoActivity.class);
		assertEquals("联系人: 刘晨  13911110001 海淀区中关村大街27号", text(o, R.id.org_contact_tel) + " " + text(o, R.id.org_address));
		AppHost.waitFor(() -> views(1) == views + 1 && html(o, R.id.org_webview).contains("室内篮球馆"));
		assertEquals(OrgpInfoMapActivity.class.getName(), mapOf(o, R.id.search_btn));

		SearchTechActivity t = open(R.id.bt_search_tech, SearchTechActivity.class);
		loaded(t).performItemClick(null, 0, 0);
		assertEquals("周明 10年", text(t, R.id.teacher_title) + " " + text(t, R.id.teaching_age));
		AppHost.waitFor(() -> html(t, R.id.webview).contains("北师大数学系"));
		assertEquals(TeacherInfoMapActivity.class.getName(), mapOf(t, R.id.location_btn));

		SearchActivityActivity s = open(R.id.bt_search_activity, SearchActivityActivity.class);
		loaded(s).performItemClick(null, 0, 0);
		assertEquals("知新学堂数学趣味挑战赛", text(s, R.id.title));
		AppHost.waitFor(() -> html(s, R.id.act_webview).contains("限30人"));
		assertEquals(ActivityInfoMapActivity.class.getName(), mapOf(s, R.id.search_btn));
		click(s, R.id.org_icon);
		AppHost.waitFor(() -> top(s) instanceof OrgInfoView);
		assertEquals("知新学堂", text(s, R.id.org_title));
		back(s);
		// These two backs leave the org page and the activity page and land on the list in the
		// same activity, whereas the course detail opened from home has no page beneath it.
		back(s);
		assertNotNull(((ListView) top(s).findViewById(R.id.list_market)).getAdapter());
		loaded(s).performItemClick(null, 0, 0);
		click(s, R.id.back_to_search_activity); // the page's own back button goes back too
		assertNotNull(((ListView) top(s).findViewById(R.id.list_market)).getAdapter());
		home.courseListView.performItemClick(null, 0, 0);
		CourseInfoActivity first = follow(home.activity, CourseInfoActivity.class);
		click(first, R.id.back_to_search_course); // and leaves a screen that shows one page
		assertTrue(first.isFinishing());
	}
}
