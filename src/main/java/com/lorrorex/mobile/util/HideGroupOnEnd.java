/*
 * Makes its panel GONE at the end of the listened animation, not at the start; the other two
 * events do nothing.
 */
package com.lorrorex.mobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * Hides the panel once its hide animation of AnimationHelper ends.
 */
class HideGroupOnEnd implements Animation.AnimationListener
{
	private final ViewGroup panel;
	
	HideGroupOnEnd(ViewGroup panel)
	{
		this.panel = panel;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}

	@Override
	public void onAnimationEnd(Animation animation) 
	{
		panel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}
}
