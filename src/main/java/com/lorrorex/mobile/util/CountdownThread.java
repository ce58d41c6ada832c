/*
 * Counts sixty seconds down on a background thread and posts each label change to the button's UI
 * thread, because views must not be touched from this thread.
 */
package com.lorrorex.mobile.util;

import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：按钮不可用，文字显示剩余秒数，结束后恢复
 */
public class CountdownThread extends Thread {

	private static final int SECONDS = 60;

	private final Button button;

	private final CharSequence text;

	public CountdownThread(Button button) {
		this.button = button;
		// The original label is captured at construction so it can be put back when the countdown
		// ends.
		this.text = button.getText();
	}

	@Override
	public void run() {
		for (int i = SECONDS; i > 0; i--) {
			final int left = i;
			button.post(new Runnable() {
				@Override
				public void run() {
					button.setEnabled(false);
					button.setText(left + "秒后重新获取");
				}
			});
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// An interrupt stops the count early but still falls through to re-enable the
				// button and restore its text.
				break;
			}
		}
		button.post(new Runnable() {
			@Override
			public void run() {
				button.setEnabled(true);
				button.setText(text);
			}
		});
	}
}
