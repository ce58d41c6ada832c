/*
 * GridView measured against an AT_MOST height far beyond any screen, so it reports the full height
 * of all its rows rather than a scrolling window, while the width spec passes through unchanged.
 * The size is shifted right by two because a MeasureSpec keeps its mode in the top two bits.
 */
package com.lorrorex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
			// Measure with a very large AT_MOST height so every row is laid out
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
					MeasureSpec.AT_MOST);
			
			super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
