/*
 * Robolectric tests drive the map screens end to end against a seeded backend. A class-wide setup
 * adds ranked and filler items for each kind. Each test launches screens through AppHost, follows
 * started intents with start, and reads the shown page's BaiduMap. Every tap goes through click,
 * which idles the main looper, and await or AppHost.waitFor polls until the markers or the info
 * window settle. The four kinds are walked in LISTS order (course, org, activity, teacher), and
 * every per-kind array in the tests is indexed in that same order.
 */
package com.lorrorex.mobile.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.activity.LoginActivity;
import com.lorrorex.mobile.activity.MainTabActivity;
import com.lorrorex.mobile.ui.InputEdittext;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.view.ActivityInfoView;
import com.lorrorex.mobile.view.CourseInfoView;
import com.lorrorex.mobile.view.OrgInfoView;
import com.lorrorex.mobile.view.RegisterView;
import com.lorrorex.mobile.view.TeacherInfoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

	/** Seed plus, per kind, four fillers and three "星图" items, the first-ranked one without coordinates. */
	@BeforeClass
	public static void startBackend() throws Exception {
		// The seed is parsed with OrderedField so its key order survives the round trip back to
		// the file.
		JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/seed.json")),
				StandardCharsets.UTF_8), Feature.OrderedField);
		for (String kind : new String[] { "orgs", "courses", "teachers", "activities" }) {
			JSONArray items = seed.getJSONArray(kind);
			for (int i = 0; i < 7; i++) {
				// Each new item is a deep copy of the kind's first seed item, made by serializing
				// and re-parsing, so the original is untouched and the copy keeps all its other
				// fields.
				JSONObject o = JSON.parseObject(items.getJSONObject(0).toJSONString(), Feature.OrderedField);
				// i = 0, 1 and 2 give 星图丙, 星图乙 and 星图甲; i = 3 to 6 give 填充3 to 填充6.
				String name = i < 3 ? "星图" + "丙乙甲".charAt(i) : "填充" + i;
				o.fluentPut("id", 900 + i).fluentPut("techid", 900 + i).fluentPut("name", name).fluentPut("title", name);
				// clicknum ranks 星图甲 first at 9200, then 星图乙 at 9100 and 星图丙 at 9000, with fillers
				// at 1; all seven share ltype, mtype, district and businesscircle values.
				o.fluentPut("clicknum", i < 3 ? 9000 + 100 * i : 1).fluentPut("ltype", 3).fluentPut("mtype", 1006)
						.fluentPut("district", 101).fluentPut("businesscircle", 1011);
				// Latitude is 40.0 plus i/100, so 星图丙 sits at 40.0 and 星图乙 at 40.01, which later
				// marker assertions read back; put ends the chain because it returns the previous
				// value, not the object.
				o.fluentPut("maplatitude", 40.0 + i / 100.0).put("latitude", 40.0 + i / 100.0);
				// Only 星图甲, the top-ranked item, loses all four coordinate keys, so the first
				// result has no position and draws no marker.
				if (i == 2) o.keySet().removeAll(Arrays.asList("maplatitude", "maplongitude", "latitude", "longitude"));
				items.add(o);
			}
		}
		// The merged seed goes to a temporary file deleted at JVM exit, and its path is handed
		// over through the backend.seed property before the backend starts.
		File file = File.createTempFile("map-seed", ".json");
		file.deleteOnExit();
		Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
		System.setProperty("backend.seed", file.getPath());
		AppHost.startBackend();
	}

	/**
	 * Depth-first search that checks the view itself before its children and returns the first
	 * match, or null when nothing in the tree has that type.
	 */
	static <T> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null) return t;
			}
		return null;
	}

	/**
	 * Home buttons for the course, org, activity and teacher lists; index v in the tests follows
	 * this order.
	 */
	static final int[] LISTS = { R.id.bt_search_course, R.id.bt_search_org, R.id.bt_search_activity, R.id.bt_search_tech };

	/** Home → the list screen the Home button opens → its map button. */
	static BaseContentActivity openMap(int homeButton) throws Exception {
		Activity home = AppHost.launch(0).getCurrentActivity();
		click(home, homeButton);
		// The list screen is built from the intent the Home tap recorded, because Robolectric
		// records started activities without launching them.
		BaseContentActivity list = (BaseContentActivity) start(home);
		click(list, R.id.map_btn);
		// Nine markers mean the first page of results has been drawn.
		await(list, 9);
		return list;
	}

	static Activity start(Activity from) throws Exception {
		// Takes the latest intent the activity started, loads its target class by name and runs it
		// through setup; if nothing was started, next is null and this throws
		// NullPointerException.
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
	}

	/** The page shown: the top page of a content activity, else the whole window. */
	static View page(Activity a) {
		ViewAnimator pages = find(a.getWindow().getDecorView(), ViewAnimator.class);
		// Without a ViewAnimator the whole decor view is searched.
		return pages == null ? a.getWindow().getDecorView() : pages.getCurrentView();
	}

	static BaiduMap map(Activity a) {
		// Uses the first MapView on the shown page; a page without one throws
		// NullPointerException.
		return find(page(a), MapView.class).getMap();
	}

	static void await(Activity a, int markers) throws Exception {
		// The count must match exactly, so await(a, 2) passes only once two markers remain, not
		// while nine are still drawn.
		AppHost.waitFor(() -> map(a).getMarkers().size() == markers);
	}

	static String window(Activity a) {
		InfoWindow w = map(a).getInfoWindow();
		// An empty string when no window is open lets polls call startsWith without a null check.
		return w == null ? "" : w.getBitmapDescriptor().getText().toString();
	}

	static void click(Activity a, int id) {
		page(a).findViewById(id).performClick();
		// Idling the main looper runs the work the click posted, so the next lookup sees its
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the label, then the root row and, if any, the child row of the popup it opens. */
	static void pick(Activity a, int label, int root, int child) {
		click(a, label);
		// The latest popup Robolectric recorded is the one this tap opened.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.findViewById(R.id.rootcategory)).performItemClick(null, root, 0);
		// A negative child skips the second list, leaving the pick to the root row alone.
		if (child >= 0) ((ListView) popup.findViewById(R.id.childcategory)).performItemClick(null, child, 0);
	}

	@Test
	public void eachMapShowsTheSearchResultsAsMarkers() throws Exception {
		Activity home = AppHost.launch(0).getCurrentActivity();
		click(home, R.id.map_btn);
		await(home, 9);
		// Marker 0 is 星图乙 at 40.01: 星图甲 ranks higher by clicknum but has no coordinates.
		assertEquals("40.01,116.3162", map(home).getMarkers().get(0).getPosition().toString());
		assertEquals("星图乙\n地址:海淀区中关村大街27号", window(home));
		for (int b : LISTS) {
			Activity list = openMap(b);
			// The teacher map places the same item at a different longitude from the other three
			// kinds.
			assertEquals(b == R.id.bt_search_tech ? "40.01,116.3381" : "40.01,116.3162", map(list).getMarkers().get(0).getPosition().toString());
		}
		// Tab 2 holds the keyword search; the keyword 星图 matches the three named items.
		Activity words = AppHost.launch(2).getCurrentActivity();
		((InputEdittext) words.findViewById(R.id.search_editText)).getEditText().setText("星图");
		click(words, R.id.search_btn);
		Activity courses = start(words);
		click(courses, R.id.map_btn);
		await(courses, 2); // 星图甲 has no coordinates
		assertEquals("星图乙\n地址:海淀区中关村大街27号", window(courses));
	}

	@Test
	public void eachMapFiltersSortsPagesSearchesAndLocates() throws Exception {
		// Second-page marker counts for course, org, activity and teacher.
		int[] secondPage = { 5, 5, 1, 2 };
		// Top item per kind after picking the fourth sort row.
		String[] topByLastSort = { "钢琴启蒙", "小小码农编程", "填充6", "林然" };
		for (int v = 0; v < 4; v++) {
			Activity a = openMap(LISTS[v]);
			click(a, R.id.next_page);
			await(a, secondPage[v]);
			click(a, R.id.next_page);
			assertEquals("已经到最后一页了", ShadowToast.getTextOfLatestToast());
			click(a, R.id.previous_page);
			await(a, 9);
			click(a, R.id.previous_page);
			assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast());
			// Root row 3 of the text3 menu re-sorts; row 0 restores the click ranking that puts
			// 星图乙 first.
			pick(a, R.id.text3, 3, -1);
			String top = topByLastSort[v];
			AppHost.waitFor(() -> window(a).startsWith(top));
			pick(a, R.id.text3, 0, -1);
			AppHost.waitFor(() -> window(a).startsWith("星图乙"));
			AppHost.idle(100);
			// Root 3, child 1 of the text2 menu narrows the map to one marker, and the label takes
			// the chosen name 王府井.
			pick(a, R.id.text2, 3, 1);
			await(a, 1);
			assertEquals("王府井", ((TextView) page(a).findViewById(R.id.text2)).getText().toString());
			pick(a, R.id.text2, 0, 0);
			await(a, 9);
			// The text1 menu likewise narrows to one marker, checked by its exact latitude 39.9925
			// with a delta of 0.
			pick(a, R.id.text1, 3, 1);
			await(a, 1);
			assertEquals(39.9925, map(a).getMarkers().get(0).getPosition().latitude, 0);
			pick(a, R.id.text1, 0, 0);
			await(a, 9);
			EditText box = ((InputEdittext) page(a).findViewById(R.id.searwords)).getEditText();
			box.setText("星图");
			// Enter on the keyword box submits the search; two markers remain because 星图甲 has no
			// position.
			box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			await(a, 2);
			click(a, R.id.request);
			assertEquals("正在定位......", ShadowToast.getTextOfLatestToast());
			// The locate button shows a toast first, and the map centres on the fix only once it
			// arrives, hence the wait.
			AppHost.waitFor(() -> map(a).getMapStatus().target != null);
			assertEquals("39.9087,116.3975", map(a).getMapStatus().target.toString());
			// Without this, the keyword stored on the application would stay set when the next
			// iteration opens the next kind's list.
			click(a, R.id.btn_home); // clears the keyword
		}
	}

	/** Taps the second marker of the first page (星图丙, behind 星图乙; 星图甲 has no marker), then its info window. */
	static BaseContentActivity openDetail(int v) throws Exception {
		BaseContentActivity a = openMap(LISTS[v]);
		// Markers follow rank among positioned items: 星图乙 (9100) is index 0 and 星图丙 (9000) is
		// index 1.
		map(a).performMarkerClick(map(a).getMarkers().get(1));
		assertTrue(window(a).startsWith("星图丙\n地址:"));
		map(a).performInfoWindowClick();
		return a;
	}

	@Test
	public void tappingAMarkerAndItsWindowOpensThatItem() throws Exception {
		Class<?>[] details = { CourseInfoView.class, OrgInfoView.class, ActivityInfoView.class, TeacherInfoView.class };
		for (int v = 0; v < 4; v++) {
			BaseContentActivity a = openDetail(v);
			// The info-window tap replaces the map page with that kind's detail view inside the
			// same activity.
			assertEquals(details[v], page(a).getClass());
			assertEquals("星图丙", v == 0 ? a.getCourse().getName() : v == 1 ? a.getOrg().getName()
					: v == 2 ? a.getProgressInfo().getTitle() : a.getTeacher().getName());
		}
	}

	@Test
	public void leavingTheMapGoesToTheListOrHome() throws Exception {
		String[] lists = { "SearchCourseActivity", "SearchOrgActivity", "SearchActivityActivity", "SearchTechActivity" };
		// Tab per kind expected after btn_home; titleTxt always expects tab 0.
		int[] homeTabs = { 0, 0, 3, 0 };
		for (int v = 0; v < 4; v++) {
			for (int button : new int[] { R.id.list_btn, R.id.btn_home, R.id.titleTxt }) {
				BaseContentActivity a = openMap(LISTS[v]);
				// The map is captured before the click, since the shown page can change once the
				// map is left.
				BaiduMap map = map(a);
				click(a, button);
				assertTrue(map.getMarkers().isEmpty()); // released
				Activity next = start(a);
				if (button == R.id.list_btn) {
					assertEquals(lists[v], next.getClass().getSimpleName());
				} else {
					// Home and title both open MainTabActivity, and both clear the keyword held by
					// the application.
					assertEquals(button == R.id.btn_home ? homeTabs[v] : 0, ((MainTabActivity) next).getTabHost().getCurrentTab());
					assertEquals("", ((LorrorexApplication) a.getApplication()).getKeyword());
				}
			}
		}
	}

	@Test
	public void detailScreensOpenTheirItemsMap() throws Exception {
		// The detail button that opens the item's map; the teacher screen uses location_btn
		// instead.
		int[] buttons = { R.id.search_btn, R.id.search_btn, R.id.search_btn, R.id.location_btn };
		int[] titles = { R.id.course_title, R.id.org_title, R.id.course_title, R.id.teacher_title };
		for (int v = 0; v < 4; v++) {
			BaseContentActivity a = openDetail(v);
			assertEquals("位置", ((TextView) a.findViewById(buttons[v])).getText().toString()); // the same word on each
			click(a, buttons[v]);
			Activity m = start(a);
			assertEquals("星图丙", ((TextView) m.findViewById(titles[v])).getText().toString());
			// The teacher map uses a different position (39.9925,116.3381) from the other kinds'
			// 40.0,116.3162.
			assertEquals(v == 3 ? "39.9925,116.3381" : "40.0,116.3162", map(m).getMarkers().get(0).getPosition().toString());
			// The map centres on the single item marker.
			assertEquals(map(m).getMarkers().get(0).getPosition(), map(m).getMapStatus().target);
			assertTrue(window(m).startsWith("[上课地址]\n"));
		}
	}

	@Test
	public void myLocationFollowsTheReportedPosition() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLocationActivity.class);
		// The activity must be declared in the manifest for the intent to resolve.
		assertNotNull(intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0));
		MyLocationActivity m = Robolectric.buildActivity(MyLocationActivity.class, intent).setup().get();
		AppHost.idle(100);
		assertEquals("39.9087,116.3975", map(m).getMapStatus().target.toString());
		assertEquals("[我的当前位置]\n北京市东城区", window(m));
		assertEquals("39.9087", AppUtils.getLorrorexPrefs(m).getString("lat", null));
		// The property overrides the reported fix only for this tap, and finally clears it so
		// later tests see the default position.
		System.setProperty("baidu.location", "31.2304,121.4737");
		try {
			click(m, R.id.request);
			AppHost.idle(100);
		} finally {
			System.clearProperty("baidu.location");
		}
		assertEquals("31.2304,121.4737", map(m).getMapStatus().target.toString());
		// The new fix replaces the marker rather than adding a second one.
		assertEquals(1, map(m).getMarkers().size());
		assertEquals("121.4737", AppUtils.getLorrorexPrefs(m).getString("lng", null));
	}

	@Test
	public void registrationTakesOneFix() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.quick_reg_btn);
		Activity register = start(login);
		AppHost.idle(100);
		// locationProvider is private in RegisterView, so reflection reads it from the register
		// page.
		Field field = RegisterView.class.getDeclaredField("locationProvider");
		field.setAccessible(true);
		MyLocationProvider provider = (MyLocationProvider) field.get(page(register));
		assertEquals("39.9087,116.3975", provider.getLocation().toString());
		// A null client after one fix shows the provider stopped listening once it had a position.
		assertNull(provider.locationClient);
		assertEquals("116.3975", AppUtils.getLorrorexPrefs(register).getString("lng", null));
	}
}
