/*
 * Finishes a collapse started by AnimationHelper.collapsePanel, undoing what expandPanel set once
 * the vertical scale-out ends.
 */
package com.lorrorex.mobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.mobile.R;

class CollapseAnimationListener implements Animation.AnimationListener
{
	private final ViewGroup panel;
	private final ViewGroup hiddenPanel;
	private final TextView titleView;
	private final ImageView arrowView;
	
	CollapseAnimationListener(ViewGroup panel, ViewGroup hiddenPanel, TextView titleView, 
			ImageView arrowView)
	{
		this.panel = panel;
		this.hiddenPanel = hiddenPanel;
		this.titleView = titleView;
		this.arrowView = arrowView;
	}
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}

	/**
	 * Runs only at the end so the panel stays visible while it shrinks; height returns to
	 * WRAP_CONTENT, the inner panel becomes GONE, the title returns and the arrow points down.
	 */
	@Override
	public void onAnimationEnd(Animation animation) 
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        panel.setLayoutParams(params);
        hiddenPanel.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        arrowView.setImageResource(R.drawable.title_bar_arrow_down);
	}

	@Override
	public void onAnimationRepeat(Animation animation) 
	{
		
	}
}
