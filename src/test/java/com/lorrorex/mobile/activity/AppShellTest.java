/*
 * Tests the app shell. The launcher lands on the home tab and its org and activity lists load from
 * the backend. Each of the four tabs shows its own activity. Each navigation broadcast sent from
 * the home activity starts its screen. Back on login opens the main tabs on the mine tab. Back on
 * the home screen pops a pushed page. The backend is started once per class, and every test builds
 * fresh activities.
 */
package com.lorrorex.mobile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.map.MapSearchView;
import com.lorrorex.mobile.view.HomeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

	/**
	 * Once per class, because the backend replacement serves every test here.
	 */
	@BeforeClass
	public static void startBackend() {
		AppHost.startBackend();
	}

	@Test
	public void launcherStartsOnTheHomeTab() throws Exception {
		MainTabActivity main = AppHost.launch(0);
		assertEquals(0, main.getTabHost().getCurrentTab());
		HomeActivity home = (HomeActivity) main.getCurrentActivity();
		assertTrue(home.currentPage instanceof HomeView);
		LorrorexApplication app = (LorrorexApplication) home.getApplication();
		// Both lists arrive by network reply, so the test waits for both before checking that they
		// are non-empty.
		AppHost.waitFor(() -> app.getOrgList() != null && app.getActivityList() != null);
		assertFalse(app.getOrgList().isEmpty());
		assertFalse(app.getActivityList().isEmpty());
	}

	@Test
	public void eachTabOpensItsScreen() throws Exception {
		MainTabActivity main = AppHost.launch(0);
		Class<?>[] screens = { HomeActivity.class, CalendarTabActivity.class, SearchByWordActivity.class,
				MineActivity.class };
		// Tabs are visited from last to first, so every step is a real switch away from the
		// previous tab, and the run ends by switching back to tab 0.
		for (int i = screens.length - 1; i >= 0; i--) {
			main.getTabHost().setCurrentTab(i);
			AppHost.idle(100);
			assertEquals(screens[i], main.getCurrentActivity().getClass());
		}
	}

	@Test
	public void eachNavigationBroadcastOpensItsScreen() throws Exception {
		MainTabActivity main = AppHost.launch(0);
		Activity home = main.getCurrentActivity();
		String[] actions = { "go_login_view", "go_search_course_view", "go_search_org_view",
				"go_search_tech_view", "go_search_activity_view", "go_course_info_view", "go_org_info_view",
				"go_download_me_view", "go_searchview", "go_main_tabview" };
		Class<?>[] screens = { LoginActivity.class, SearchCourseActivity.class, SearchOrgActivity.class,
				SearchTechActivity.class, SearchActivityActivity.class, CourseInfoActivity.class,
				OrgInfoActivity.class, DownloadMeActivity.class, SearchByWordActivity.class, MainTabActivity.class };
		// actions and screens are parallel arrays. The action doubles as the assertion message, so
		// a failure names the broadcast.
		for (int i = 0; i < actions.length; i++) {
			home.sendBroadcast(new Intent(actions[i]));
			// Broadcast delivery is queued on the paused main looper; without this idle no start
			// would be recorded yet.
			shadowOf(Looper.getMainLooper()).idle();
			// getNextStartedActivity removes the intent it returns, so each round sees only the
			// start caused by its own broadcast.
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(actions[i], screens[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void backOnLoginReturnsToTheMineTab() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
		// The intent recorded by login is replayed, and the tab it opens must be the mine tab
		// rather than home.
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, started).setup().get();
		assertEquals(MineActivity.class, main.getCurrentActivity().getClass());
	}

	@Test
	public void backReturnsFromAPushedPage() throws Exception {
		MainTabActivity main = AppHost.launch(0);
		HomeActivity home = (HomeActivity) main.getCurrentActivity();
		// first is the page shown at start; the map button then pushes a second page onto
		// viewAnimator.
		View first = home.currentPage;
		((Button) first.findViewById(R.id.map_btn)).performClick();
		assertTrue(home.currentPage instanceof MapSearchView);
		// true means back was consumed by popping the page. Afterwards the same view instance is
		// current again and viewAnimator holds one child.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertSame(first, home.currentPage);
		assertEquals(1, home.viewAnimator.getChildCount());
	}
}
