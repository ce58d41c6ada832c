/*
 * Captures the ad pager's size into HomeView's adWidth and adHeight after the first layout pass,
 * then unregisters so this runs only once.
 */
package com.lorrorex.mobile.view;

import android.view.ViewTreeObserver;

class AdSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final HomeView homeView;

  AdSizeListener(HomeView homeView) {
    this.homeView = homeView;
  }

  @Override
  public void onGlobalLayout() {
    homeView.adViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    homeView.adHeight = homeView.adViewPager.getHeight();
    homeView.adWidth = homeView.adViewPager.getWidth();
  }
}
