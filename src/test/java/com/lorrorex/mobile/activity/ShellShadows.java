/*
 * Robolectric shadows for the tab shell. The four empty shadows declare no @Implementation, so the
 * framework's own TabHost, TabSpec, ActivityGroup and TabActivity code runs. ChildActivityManager
 * keeps the tab children as ActivityControllers keyed by tab id, with the current id and a resumed
 * flag that the parent drives through dispatchResume and dispatchPause. BackgroundSleep leaves
 * main-thread sleeps on Robolectric's clock and blocks other threads for real.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets the app's shell run under Robolectric as on a device. TabHost, TabSpec, TabActivity and ActivityGroup run
 * their own code (Robolectric's shadows keep tabs as a list only) and LocalActivityManager starts each tab child
 * through an ActivityController with the tab activity as its parent. SystemClock.sleep off the main thread really
 * sleeps (Robolectric only moves its clock, so the home carousel thread would post without pause). Use all six with
 * {@code @Config(shadows = {RealTabHost.class, RealTabSpec.class, RealActivityGroup.class, RealTabActivity.class,
 * ChildActivityManager.class, BackgroundSleep.class})}.
 */
public final class ShellShadows {

	private ShellShadows() {
	}

	@Implements(SystemClock.class)
	public static class BackgroundSleep extends ShadowPausedSystemClock {
		@Implementation
		protected static void sleep(long millis) {
			// The main thread advances the shadow clock as Robolectric normally does. A thread
			// with no looper, or with its own looper, falls through to a real sleep.
			if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
				ShadowPausedSystemClock.sleep(millis);
				return;
			}
			try {
				Thread.sleep(millis);
			} catch (InterruptedException e) {
				// The interrupt flag is restored so that the calling thread's loop can still see
				// it.
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * With no implementations, every TabHost method runs its own code on top of the ViewGroup
	 * shadow.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	/** Starts, resumes and pauses the tab children as the parent's LocalActivityManager does on a device. */
	@Implements(LocalActivityManager.class)
	public static class ChildActivityManager {
		/**
		 * The real manager, read only for its private mParent field, which is the activity that
		 * owns the tabs.
		 */
		@RealObject
		private LocalActivityManager realManager;

		/**
		 * Insertion order follows the first opening of each tab. A child is never removed, so
		 * switching back reuses the same activity.
		 */
		private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
		private String currentId;
		/**
		 * Mirrors whether the parent is resumed. Children are resumed or paused on a switch only
		 * while this is true.
		 */
		private boolean resumed;

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			// Pause the outgoing child if the parent is resumed, create the incoming child once,
			// make it current, then resume it only when the parent is resumed and this is a real
			// switch.
			ActivityController<? extends Activity> current = currentId == null ? null : children.get(currentId);
			ActivityController<? extends Activity> child = children.get(id);
			// Reopening the current id pauses nothing here and resumes nothing below.
			if (current != null && current != child && resumed) {
				current.pause();
			}
			if (child == null) {
				child = Robolectric.buildActivity(activityClass(intent), intent);
				// Both the activity's mParent and the shadow's parent are set before create, so
				// getParent() already answers the tab activity in onCreate.
				ReflectionHelpers.setField(Activity.class, child.get(), "mParent",
						ReflectionHelpers.getField(realManager, "mParent"));
				// ShadowActivity answers getParent() from its own field
				((ShadowActivity) Shadow.extract(child.get())).setParent(ReflectionHelpers.getField(realManager, "mParent"));
				// Resume is left to the check below or to a later dispatchResume, so a child
				// opened while the parent is paused stays paused.
				child.create().start().postCreate(null);
				children.put(id, child);
			}
			currentId = id;
			if (resumed && current != child) {
				child.resume();
			}
			// TabHost takes the tab content from this window's decor view.
			return child.get().getWindow();
		}

		@SuppressWarnings("unchecked")
		private static Class<? extends Activity> activityClass(Intent intent) {
			try {
				// The intent must name an explicit component, whose class is loaded by name.
				return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
		}

		@Implementation
		protected Activity getCurrentActivity() {
			// null until a tab has been started.
			return currentId == null ? null : children.get(currentId).get();
		}

		@Implementation
		protected String getCurrentId() {
			return currentId;
		}

		@Implementation
		protected Activity getActivity(String id) {
			ActivityController<? extends Activity> child = children.get(id);
			return child == null ? null : child.get();
		}

		@Implementation
		protected void dispatchResume() {
			// The flag is set even before any child exists, so the first child started later is
			// resumed as it opens.
			resumed = true;
			if (currentId != null) {
				children.get(currentId).resume();
			}
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			// Only a resumed child is paused, which avoids pausing twice; the flag is cleared
			// either way.
			if (resumed && currentId != null) {
				children.get(currentId).pause();
			}
			resumed = false;
		}

		/**
		 * Stop and destroy are not relayed: children stay created, and only resume and pause reach
		 * them.
		 */
		@Implementation
		protected void dispatchStop() {
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
		}
	}
}
