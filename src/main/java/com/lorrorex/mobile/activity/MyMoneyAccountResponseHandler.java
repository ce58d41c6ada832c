/*
 * Handles the JSON reply of the account request for MyMoneyActivity. A reply whose code is
 * "000000" fills four text views from its data object, using the activity's formats; anything else
 * ends in an error toast.
 */
package com.lorrorex.mobile.activity;

import android.view.Gravity;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the money account: its number, the total and the available and frozen balances.
 */
class MyMoneyAccountResponseHandler extends JsonHttpResponseHandler
{
	final MyMoneyActivity activity;

	MyMoneyAccountResponseHandler(final MyMoneyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response)
	{
		try
		{
			// Any other code, or a JSONException from a missing or mistyped field, falls through
			// to the failure toast. Views set before the exception stay filled: if
			// availableBalance is missing, the id and total are shown and the toast still appears.
			if ("000000".equalsIgnoreCase(response.getString("code")))
			{
				final JSONObject account = response.getJSONObject("data");
				this.activity.accountIdText.setText(this.activity.thousandsFormat.format(account.getLong("id")));
				this.activity.totalMoneyText.setText(this.activity.yuanFormat.format(account.getDouble("totalMoney")));
				this.activity.availableBalanceText.setText(this.activity.twoDecimalFormat.format(account.getDouble("availableBalance")));
				this.activity.unavailableBalanceText.setText(this.activity.twoDecimalFormat.format(account.getDouble("unavailableBalance")));
				return;
			}
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
		}
		ToastUtil.show(this.activity, "获取账户信息失败!", Toast.LENGTH_SHORT, Gravity.CENTER);
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse)
	{
		// Shown for any transport or HTTP error, whatever the status code.
		ToastUtil.show(this.activity, "网络有问题，请检查网络", Toast.LENGTH_SHORT, Gravity.CENTER);
	}
}
