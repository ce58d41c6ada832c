/*
 * Keeps the home ad carousel's indicator dots, caption and position counters in step with the page
 * the ViewPager reports as selected; the scroll callbacks do nothing.
 */
package com.lorrorex.mobile.view;

import android.support.v4.view.ViewPager;

import com.lorrorex.mobile.R;

class AdPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeMessageHandler handler;

    AdPageChangeListener(HomeMessageHandler homeMessageHandler) {
        this.handler = homeMessageHandler;
    }

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int index) {
		
		// 取消原来一个选中
        handler.homeView.dotViews.get(handler.homeView.currentAdIndex).setBackgroundResource(
                R.drawable.normal);
        // 选中当前滑动
        handler.homeView.dotViews.get(index).setBackgroundResource(
                R.drawable.forcused);
        handler.homeView.titleView.setText(handler.homeView.cityTitles[index]);
        handler.homeView.currentAdIndex = index;

        // adCount is what HomeMessageHandler's message 1 passes to setCurrentItem, so a manual
        // swipe to page 2 makes the next scroll tick start from 2.
        handler.homeView.adCount = index;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
