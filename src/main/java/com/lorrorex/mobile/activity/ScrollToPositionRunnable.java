/*
 * Runnable that, when run, scrolls the given view to the horizontal offset fixed at construction,
 * with vertical offset 0. This lets whoever runs it defer the scroll.
 */
package com.lorrorex.mobile.activity;

import com.lorrorex.mobile.view.CHScrollView2;

class ScrollToPositionRunnable implements Runnable {
	final CourseProgressListViewActivity activity;

	ScrollToPositionRunnable(CourseProgressListViewActivity activity,
			CHScrollView2 view, int scrollX) {
		this.activity = activity;
		this.view = view;
		this.scrollX = scrollX;
	}

	private final CHScrollView2 view;

	private final int scrollX;

	public void run() {
		this.view.scrollTo(this.scrollX, 0);
	}

}
