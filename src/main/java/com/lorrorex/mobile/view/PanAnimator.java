/*
 * Runnable that scrolls a PhotoImageView vertically over a fixed time. It reposts itself on the
 * view's handler and moves the image by the distance covered since the previous frame, until the
 * duration has elapsed.
 */
package com.lorrorex.mobile.view;

class PanAnimator implements Runnable {

	final PhotoImageView view;
	private final float duration;
	private final long startTime;
	private final float speed;

	PanAnimator(PhotoImageView view, float duration, long startTime, float speed) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.speed = speed;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		float x = Math.min(duration, now - startTime);
		// Only the change since the last frame is applied. With speed 0.5, the frame at 100 ms
		// moves by 50 and the frame at 250 ms moves by 125 - 50 = 75; scrollOffset carries the
		// running total.
		view.translateBy(0, speed * x - view.scrollOffset);
		view.scrollOffset = speed * x;
		// x is clamped to duration, so the last frame lands exactly on speed * duration and stops
		// reposting.
		if (x < duration) {
			view.handler.post(this);
		}
	}

}
