/*
 * Sets both given panels to GONE when the animation it listens to ends, so they leave the layout
 * only after the fade has finished. The start and repeat events are ignored.
 */
package com.lorrorex.mobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Hides both panels once the fade-out animation they share ends.
 */
class HideBothOnEnd implements Animation.AnimationListener
{
	private final ViewGroup topPanel;
	private final ViewGroup bottomPanel;
	
	HideBothOnEnd(ViewGroup topPanel, ViewGroup bottomPanel)
	{
		this.topPanel = topPanel;
		this.bottomPanel = bottomPanel;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		topPanel.setVisibility(View.GONE);
		bottomPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}
}
