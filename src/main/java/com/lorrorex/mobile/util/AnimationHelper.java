/*
 * Builds 500 ms slide, fade and vertical-scale animations and runs them on panels. Show routines
 * make views VISIBLE before animating them. Hide routines start a slide or fade and attach an end
 * listener built from the same views. Expand and collapse resize the top panel around a vertical
 * scale of an inner panel. Slide distances come from getHeight(), so they are in pixels and move
 * nothing until the view has been laid out.
 */
package com.lorrorex.mobile.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.mobile.R;

public class AnimationHelper
{
	/**
	 * Moves the view from one full height above its layout position down to 0, e.g. a 120 px panel
	 * starts at y = -120; fill-after keeps it at the end position once the animation stops.
	 */
	public static Animation slideInFromTop(ViewGroup v)
	{
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0, -v.getHeight(), 0);
		animation.setFillAfter(true);
		animation.setDuration(500);
		return animation;
	}
	
	/**
	 * Without fill-after the translation is dropped when the animation ends and the view is drawn
	 * back at its layout position; hidePanels and hideGroup attach a listener for that moment.
	 */
	public static Animation slideOutToTop(ViewGroup v)
	{
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0, 0, -v.getHeight());
		animation.setDuration(500);
		return animation;
	}
	
	public static Animation slideInFromBottom(ViewGroup v)
	{
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0, v.getHeight(), 0);
		animation.setFillAfter(true);
		animation.setDuration(500);
		return animation;
	}
	
	public static Animation slideOutToBottom(ViewGroup v)
	{
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0, 0, v.getHeight());
		animation.setDuration(500);
		return animation;
	}
	
	/**
	 * Same motion and fill-after as slideInFromBottom; showPanels applies it to the detail
	 * container.
	 */
	public static Animation slideInFromBottomKeep(ViewGroup v)
	{
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0, v.getHeight(), 0);
		animation.setFillAfter(true);
		animation.setDuration(500);
		return animation;
	}
	
	public static Animation slideOutToBottomAlt(ViewGroup v)
	{
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0, 0, v.getHeight());
		animation.setDuration(500);
		return animation;
	}
	
	public static Animation fadeIn()
	{
		AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
		animation.setDuration(500);
		return animation;
	}
	
	public static Animation fadeOut()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0);
		animation.setDuration(500);
		return animation;
	}
	
	/**
	 * Y scale goes from 0 to 1 with the pivot at the view's top-left (RELATIVE_TO_SELF 0, 0), so
	 * the view unrolls downward from its top edge while X stays at 1.
	 */
	public static  Animation scaleInVertical()
	{
		ScaleAnimation animation = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setFillAfter(true);
        animation.setDuration(500);
        return animation;
	}
	
	public static  Animation scaleOutVertical()
	{
		ScaleAnimation animation = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setFillAfter(true);
        animation.setDuration(500);
        return animation;
	}
	
	public static void showPanels(ViewGroup topPanel, ViewGroup bottomPanel, View detailContainer)
	{
		topPanel.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.VISIBLE);
		topPanel.startAnimation(slideInFromTop(topPanel));
		bottomPanel.startAnimation(slideInFromBottom(bottomPanel));
		// The detail container slides by the bottom panel's height, not its own, so it travels the
		// same distance as the bottom panel.
		detailContainer.startAnimation(slideInFromBottomKeep(bottomPanel));
	}
	
	public static void showGroup(ViewGroup viewGroup)
	{
		viewGroup.setVisibility(View.VISIBLE);
		viewGroup.startAnimation(slideInFromTop(viewGroup));
	}
	
	public static void hidePanels(ViewGroup topPanel, ViewGroup bottomPanel, View detailContainer)
	{
		Animation topHideAnimation = slideOutToTop(topPanel);
		Animation bottomHideAnimation = slideOutToBottom(bottomPanel);
		// The listeners are attached after startAnimation; this still works because the animation
		// only begins on a later drawn frame, so its end callback has not fired yet.
		detailContainer.startAnimation(slideOutToBottomAlt(bottomPanel));
		topPanel.startAnimation(topHideAnimation);
		bottomPanel.startAnimation(bottomHideAnimation);
		topHideAnimation.setAnimationListener(new HideTopOnEnd(topPanel));
        bottomHideAnimation.setAnimationListener(new HideBottomOnEnd(bottomPanel));
	}
	
	public static void hideGroup(ViewGroup viewGroup)
	{
		Animation hideAnimation = slideOutToTop(viewGroup);
		viewGroup.startAnimation(hideAnimation);
		hideAnimation.setAnimationListener(new HideGroupOnEnd(viewGroup));
	}
	
	public static void fadeInPanels(ViewGroup topPanel, ViewGroup bottomPanel)
	{
		topPanel.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.VISIBLE);
		topPanel.startAnimation(fadeIn());
		bottomPanel.startAnimation(fadeIn());
	}
	
	public static void fadeOutPanels(ViewGroup topPanel, ViewGroup bottomPanel)
	{
		// One Animation object drives both panels, and a single listener is given both panels and
		// receives its end.
		Animation animation = fadeOut();
		topPanel.startAnimation(animation);
		bottomPanel.startAnimation(animation);
		animation.setAnimationListener(new HideBothOnEnd(topPanel, bottomPanel));
	}
	
	public static void expandPanel(ViewGroup topPanel, 
			ViewGroup panel, TextView titleView, ImageView arrowView)
	{
		// FrameLayout params filling the parent in both directions, which assumes the parent is a
		// FrameLayout; CollapseAnimationListener later restores the height to WRAP_CONTENT.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        topPanel.setLayoutParams(params);
        
        // The panel is made visible before the scale starts so it is drawn while it grows; the
        // title is hidden and the arrow switched to the up image in the same step.
        panel.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        arrowView.setImageResource(R.drawable.title_bar_arrow_up);
        panel.startAnimation(scaleInVertical());
	}
	
	public static void collapsePanel(final ViewGroup topPanel, final ViewGroup panel, 
			final TextView titleView, final ImageView arrowView)
	{
		// The panel stays VISIBLE during the shrink; layout, visibility, title and arrow are reset
		// only when CollapseAnimationListener sees the end, with topPanel passed as its panel and
		// panel as its hiddenPanel.
		Animation hideAnimation = scaleOutVertical();
		panel.startAnimation(hideAnimation);
		hideAnimation.setAnimationListener(new CollapseAnimationListener(topPanel, 
				panel, titleView, arrowView));
	}
	
}
