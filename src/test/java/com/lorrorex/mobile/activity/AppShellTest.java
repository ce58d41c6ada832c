package com.lorrorex.mobile.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.lorrorex.mobile.Appstart;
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
import org.robolectric.annotation.Config;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShellShadows.RealTabHost.class, ShellShadows.RealTabSpec.class,
		ShellShadows.RealActivityGroup.class, ShellShadows.RealTabActivity.class,
		ShellShadows.ChildActivityManager.class, ShellShadows.BackgroundSleep.class })
public class AppShellTest {

	@BeforeClass
	public static void startBackend() {
		BackendServer.start();
	}

	private static void idle(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private static MainTabActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorrorex.mobile");
		Appstart start = Robolectric.buildActivity(Appstart.class, launcher).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertTrue(start.isFinishing());
		return Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
	}

	@Test
	public void launcherStartsOnTheHomeTab() throws Exception {
		MainTabActivity main = launch();
		assertEquals(0, main.getTabHost().getCurrentTab());
		HomeActivity home = (HomeActivity) main.getCurrentActivity();
		assertTrue(home.currentPage instanceof HomeView);
		LorrorexApplication app = (LorrorexApplication) home.getApplication();
		long end = System.currentTimeMillis() + 10000;
		while ((app.getOrgList() == null || app.getActivityList() == null) && System.currentTimeMillis() < end) {
			idle(50);
		}
		assertFalse(app.getOrgList().isEmpty());
		assertFalse(app.getActivityList().isEmpty());
	}

	@Test
	public void eachTabOpensItsScreen() throws Exception {
		MainTabActivity main = launch();
		Class<?>[] screens = { HomeActivity.class, CalendarTabActivity.class, SearchByWordActivity.class,
				MineActivity.class };
		for (int i = screens.length - 1; i >= 0; i--) {
			main.getTabHost().setCurrentTab(i);
			idle(100);
			assertEquals(screens[i], main.getCurrentActivity().getClass());
		}
	}

	@Test
	public void eachNavigationBroadcastOpensItsScreen() throws Exception {
		MainTabActivity main = launch();
		Activity home = main.getCurrentActivity();
		String[] actions = { "go_login_view", "go_search_course_view", "go_search_org_view",
				"go_search_tech_view", "go_search_activity_view", "go_course_info_view", "go_org_info_view",
				"go_download_me_view", "go_searchview", "go_main_tabview" };
		Class<?>[] screens = { LoginActivity.class, SearchCourseActivity.class, SearchOrgActivity.class,
				SearchTechActivity.class, SearchActivityActivity.class, CourseInfoActivity.class,
				OrgInfoActivity.class, DownloadMeActivity.class, SearchByWordActivity.class, MainTabActivity.class };
		for (int i = 0; i < actions.length; i++) {
			home.sendBroadcast(new Intent(actions[i]));
			shadowOf(Looper.getMainLooper()).idle();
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
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, started).setup().get();
		assertEquals(MineActivity.class, main.getCurrentActivity().getClass());
	}

	@Test
	public void backReturnsFromAPushedPage() throws Exception {
		MainTabActivity main = launch();
		HomeActivity home = (HomeActivity) main.getCurrentActivity();
		View first = home.currentPage;
		((Button) first.findViewById(R.id.map_btn)).performClick();
		assertTrue(home.currentPage instanceof MapSearchView);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertSame(first, home.currentPage);
		assertEquals(1, home.viewAnimator.getChildCount());
	}
}
