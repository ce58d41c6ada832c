/*
 * Settings screen with toggles for auto alarm and notifications, a back row and a clear-data row.
 * initViews shows each toggle's current state from AppUtils before bindListeners attaches the
 * handlers. showConfirmDialog is the confirmation step, and its OK button leads to
 * SettingsClearDataListener.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettingsActivity extends Activity {
	ImageView switchNotification;
	ImageView switchAutoAlarm;
	private LinearLayout backupLayout;
	private LinearLayout clearLayout;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings_layout);

		initViews();

		bindListeners();
	}

	private void initViews() {
		switchNotification = (ImageView) findViewById(R.id.switch_notification);

		switchAutoAlarm = (ImageView) findViewById(R.id.switch_auto_alarm);

		backupLayout = (LinearLayout) findViewById(R.id.ll_backup);

		clearLayout = (LinearLayout) findViewById(R.id.ll_clear);

		// Within this activity, the toggle icons are set from the stored flags only here, when the
		// screen is created.
		if (AppUtils.isAutoAlarm(this)) {
			switchAutoAlarm.setImageDrawable(getResources().getDrawable(
					R.drawable.open_icon));
		} else {
			switchAutoAlarm.setImageDrawable(getResources().getDrawable(
					R.drawable.close_icon));
		}

		if (AppUtils.isNotificationEnabled(this)) {
			switchNotification.setImageDrawable(getResources().getDrawable(
					R.drawable.open_icon));
		} else {
			switchNotification.setImageDrawable(getResources().getDrawable(
					R.drawable.close_icon));
		}
	}

	private void bindListeners() {
		backupLayout.setOnClickListener(new SettingsBackListener(this));

		clearLayout.setOnClickListener(new SettingsActionListener(this));

		// Note the pairing: the auto-alarm image gets SettingsNotifyToggleListener, and the
		// notification image gets SettingsPushToggleListener.
		switchAutoAlarm
				.setOnClickListener(new SettingsNotifyToggleListener(this));

		switchNotification
				.setOnClickListener(new SettingsPushToggleListener(this));

	}

	public void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
		builder.setTitle(R.string.dialog_title);
		builder.setMessage(R.string.dialog_confirm_content);
		builder.setNegativeButton(R.string.cancel,
				new SettingsDialogCancelListener(this));
		builder.setPositiveButton(R.string.ok, new SettingsClearDataListener(
				this));
		Dialog dialog = builder.create();
		// The dialog is not cancelable, so back or an outside tap does not close it; the user has
		// to choose cancel or OK.
		dialog.setCancelable(false);
		dialog.show();
	}
}
