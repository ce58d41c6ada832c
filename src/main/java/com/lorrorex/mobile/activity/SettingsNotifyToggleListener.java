/*
 * Click handler for the reminder switch in SettingsActivity.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.service.PushService;
import com.lorrorex.mobile.util.AppUtils;

/**
 * The class reminder switch: flips the stored setting and its icon, and starts or stops the
 * service that keeps the daily reminder alarm.
 */
class SettingsNotifyToggleListener implements View.OnClickListener
{
	final SettingsActivity activity;

	SettingsNotifyToggleListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		// The new value is the negation of the stored one, so the stored setting, not the icon,
		// decides. For example, a stored false becomes true, shows open_icon and starts
		// PushService.
		final boolean autoAlarm = !AppUtils.isAutoAlarm(this.activity);
		AppUtils.setAutoAlarm(this.activity, autoAlarm);
		this.activity.switchAutoAlarm.setImageDrawable(this.activity.getResources().getDrawable(
				autoAlarm ? R.drawable.open_icon : R.drawable.close_icon));
		final Intent service = new Intent(this.activity, PushService.class);
		// The service follows the new value on every tap; starting a service that is already
		// running only delivers another start command to it.
		if (autoAlarm)
		{
			this.activity.startService(service);
		}
		else
		{
			this.activity.stopService(service);
		}
	}
}
