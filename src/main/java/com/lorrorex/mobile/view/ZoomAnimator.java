package com.lorrorex.mobile.view;

/**
 * Runnable that animates a PhotoImageView's zoom about a fixed pivot. The scale grows linearly
 * with elapsed time, and the runnable reposts itself on the view's handler until the duration
 * ends.
 */
class ZoomAnimator implements Runnable {

	final PhotoImageView view;
	private final float duration;
	private final long startTime;
	private final float startScale;
	private final float scaleRate;
	private final float pivotX;
	private final float pivotY;

	ZoomAnimator(PhotoImageView view, float duration, long startTime, float startScale, float scaleRate, float pivotX, float pivotY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleRate = scaleRate;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		float x = Math.min(duration, now - startTime);
		// The scale is absolute, not incremental. With startScale 1, scaleRate 0.002 and duration
		// 500, the frame at 250 ms sets 1.5, and the last frame sets exactly 2 because x is
		// clamped to the duration.
		view.zoomTo(startScale + scaleRate * x, pivotX, pivotY);
		if (x < duration) {
			view.handler.post(this);
		}
	}
}
