/*
 * Click handler for the notification switch in SettingsActivity; it touches no service, only the
 * stored flag and the icon.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.AppUtils;

/**
 * The notification switch: flips the stored setting and its icon.
 */
class SettingsPushToggleListener implements View.OnClickListener
{
	final SettingsActivity activity;

	SettingsPushToggleListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View view)
	{
		// Writes the negation of the stored flag, so repeated taps alternate. For example, enabled
		// becomes disabled and shows close_icon.
		final boolean enabled = !AppUtils.isNotificationEnabled(this.activity);
		AppUtils.setNotificationEnabled(this.activity, enabled);
		this.activity.switchNotification.setImageDrawable(this.activity.getResources().getDrawable(
				enabled ? R.drawable.open_icon : R.drawable.close_icon));
	}
}
