/*
 * Checks that CustomListView leaves a vertical drag alone: after a down at (5, 5), a move to (5,
 * 60), 55 px lower, returns false so the parent can handle it.
 */
package com.lorrorex.mobile.ui;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomListViewTest {

	@Test
	public void moveIsLeftToTheParent() {
		CustomListView list = new CustomListView(RuntimeEnvironment.getApplication());
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, 60, 0)));
	}
}
