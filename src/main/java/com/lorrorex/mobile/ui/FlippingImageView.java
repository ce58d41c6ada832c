/*
 * Image view that spins itself about its vertical axis with FlipAnimation, one turn per second
 * without end, while it is attached, laid out with a positive width and visible. Attach, size and
 * visibility callbacks all call startFlipping, which ignores repeat calls through the running
 * flag; detaching or being hidden stops it.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class FlippingImageView extends ImageView {
	
	private boolean running;
	
	private FlipAnimation animation;

	public FlippingImageView(Context context) {
		super(context);
	}
	
	public FlippingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FlippingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void startFlipping() {
		// A width of 0 means layout has not happened yet and the pivot would be (0, 0);
		// onSizeChanged calls this again once a real width arrives.
		if(running || (getWidth() <= 0) || (getVisibility() != View.VISIBLE))
			return;
		
		running = true;
		animation = new FlipAnimation(getWidth()/2.0f, getHeight()/2.0f, FlipAnimation.Axis.Y);
		animation.setDuration(1000);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.RESTART);
		setAnimation(animation);
	}
	
	private void stopFlipping() {
		if(running) {
			running = false;
			setAnimation(null);
			animation = null;
		}
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startFlipping();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopFlipping();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(w > 0) {
			startFlipping();
		}
	}
	
	/** 重新开始旋转 */
	public void restartFlip() {
		// Does nothing unless startFlipping has already created the animation.
		if(running) {
			super.startAnimation(animation);
		}
	}
	
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		
		if((visibility != View.GONE) && (visibility != View.INVISIBLE)) {
			startFlipping();
		}else {
			stopFlipping();
		}
	}

}
