/*
 * Text view that replaces a null text with an empty string before handing it to TextView, so
 * setText(null) simply clears the text.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HandyTextView extends TextView {

	public HandyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HandyTextView(Context context) {
		super(context);
	}
	
    public HandyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
	    if(text == null) {
	        text = "";
	    }
	    super.setText(text, type);
	}
}
