/*
 * Shared helpers for the Robolectric tests: start the backend replacement, pump the paused main
 * looper in real time so replies posted by background threads get run, poll a condition with a 10
 * s cap, and launch the app as the launcher would. Screens that load data need startBackend before
 * launch.
 */
package com.lorrorex.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorrorex.mobile.activity.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test helper: the backend replacement, the paused main looper and the program's own start (launcher, then the main
 * tabs) for the app's Robolectric tests. The shell's shadows come from robolectric.properties.
 */
public final class AppHost {

	private AppHost() {
	}

	public static void startBackend() {
		BackendServer.start();
	}

	/** Runs the main looper for the given time, letting network replies arrive. */
	public static void idle(long millis) throws InterruptedException {
		// The do/while runs the looper at least once, even for 0 ms. The 20 ms sleeps give
		// background threads real time to post, because the paused looper only runs what is
		// already queued.
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
	}

	/** Runs the main looper until the condition holds, for 10 s at most; fails if it never does. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		boolean met;
		// The condition is read before each 50 ms round, so a condition that already holds costs
		// no waiting. met keeps the last reading for the assertion.
		while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
			idle(50);
		}
		assertTrue("timed out", met);
	}

	/** Starts the launcher as the manifest names it and the main tabs it opens, on the given tab. */
	public static MainTabActivity launch(int tab) {
		((LorrorexApplication) RuntimeEnvironment.getApplication()).setCourseType(tab);
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorrorex.mobile");
		// setup() runs create, start and resume; by then Appstart must have requested the next
		// screen and finished itself.
		Appstart start = Robolectric.buildActivity(Appstart.class, launcher).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertTrue(start.isFinishing());
		// The main tabs are built from the intent Appstart recorded, so anything Appstart put into
		// that intent reaches them.
		return Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
	}
}
