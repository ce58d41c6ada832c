/*
 * Click listener that closes the MyMoneyActivity it was given by calling finish on any tap of its
 * view.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

class MyMoneyCloseListener implements View.OnClickListener
{
	final MyMoneyActivity activity;

	MyMoneyCloseListener(final MyMoneyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.finish();
	}
}
