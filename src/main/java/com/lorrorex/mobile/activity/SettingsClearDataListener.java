/*
 * Handles the positive button of the clear-cache dialog and reaches the loader through the
 * activity's imageLoader field.
 */
package com.lorrorex.mobile.activity;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrorex.mobile.util.ToastUtil;

/**
 * Confirmed clearing: empties the image loader's memory and disk caches.
 */
class SettingsClearDataListener implements DialogInterface.OnClickListener
{
	final SettingsActivity activity;

	SettingsClearDataListener(final SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// The dialog is closed first. The toast below is shown in either case, so it also appears
		// when the loader was never set up and nothing was cleared.
		dialog.dismiss();
		// The loader can only be used once the application has configured it.
		if (this.activity.imageLoader.isInited())
		{
			this.activity.imageLoader.clearMemoryCache();
			this.activity.imageLoader.clearDiskCache();
		}
		ToastUtil.show(this.activity, "缓存已清除", Toast.LENGTH_SHORT, Gravity.CENTER);
	}
}
