/*
 * Shows a centred toast saying other cities are not yet available; the duration argument 1 equals
 * Toast.LENGTH_LONG.
 */
package com.lorrorex.mobile.view;

import android.view.Gravity;
import android.view.View;

import com.lorrorex.mobile.util.ToastUtil;

class OtherCityClickListener implements View.OnClickListener {
    final HomeView homeView;

    OtherCityClickListener(HomeView homeView) {
        this.homeView = homeView;
    }

	@Override
	public void onClick(View v) {
		ToastUtil.showToast(homeView.getContext(),
				"其他城市正在推广筹备中，敬请期待...", 1,
				Gravity.CENTER);
	}
}
