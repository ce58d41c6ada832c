/*
 * Builds a row holding a title, an arrow and a 200x200 panel, then runs AnimationHelper's expand,
 * collapse and fade-out in turn. The main looper clock is advanced between steps, so each
 * animation has ended before its effects are checked.
 */
package com.lorrorex.mobile.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationHelperTest {

	@Test
	public void collapsedPanelIsHiddenWhenTheAnimationEnds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(activity);
		LinearLayout top = new LinearLayout(activity);
		LinearLayout panel = new LinearLayout(activity);
		TextView title = new TextView(activity);
		ImageView arrow = new ImageView(activity);
		top.addView(title);
		top.addView(arrow);
		top.addView(panel, 200, 200);
		root.addView(top);
		activity.setContentView(root);

		AnimationHelper.expandPanel(top, panel, title, arrow);
		// Expanding sets the container's height to MATCH_PARENT at once, before any animation time
		// passes.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, top.getLayoutParams().height);
		idle();
		AnimationHelper.collapsePanel(top, panel, title, arrow);
		// Collapse hides the panel only when its animation ends, so the panel is still visible
		// before the clock moves.
		assertEquals(View.VISIBLE, panel.getVisibility());
		idle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, top.getLayoutParams().height);

		AnimationHelper.fadeOutPanels(top, panel);
		idle();
		assertEquals(View.GONE, top.getVisibility());
	}

	private static void idle() {
		// This moves the main looper's clock 600 ms ahead, which is enough for each of these
		// animations to finish, as the following assertions require.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}
}
