/*
 * Click listener for the withdraw button of MyMoneyActivity; it withdraws nothing and only shows a
 * short centered toast saying the feature is not yet available.
 */
package com.lorrorex.mobile.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

class WithdrawClickListener implements View.OnClickListener
{
	final MyMoneyActivity activity;

	WithdrawClickListener(final MyMoneyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		ToastUtil.show(this.activity, "提现功能正在筹备中，敬请期待。", Toast.LENGTH_SHORT, Gravity.CENTER);
	}
}
