/*
 * Loading dialog that reuses BaseDialog's setup but then replaces its content view with a spinning
 * icon and a line of text.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;

import com.lorrorex.mobile.R;

public class LoadingDialog extends BaseDialog {
	
	private FlippingImageView icon;
	private HandyTextView textView;
	
	private String text;

	public LoadingDialog(Context context, String text) {
		super(context);
		// text is stored before initViews because initViews writes it into the text view.
		this.text = text;
		initViews();
	}

	private void initViews() {
		this.setContentView(R.layout.common_flipping_loading_diloag);
		
		icon = (FlippingImageView)findViewById(R.id.loadingdialog_fiv_icon);
		textView = (HandyTextView)findViewById(R.id.loadingdialog_htv_text);
		
		icon.restartFlip();
		textView.setText(text);
	}
	
	public void setText(String text) {
		this.text = text;
		textView.setText(this.text);
	}
	
	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}
	
}
