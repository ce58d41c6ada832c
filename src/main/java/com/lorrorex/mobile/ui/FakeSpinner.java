/*
 * Spinner-looking layout that is only a label and an arrow image: it inflates fake_spinner into
 * itself and exposes setters for the label text and color and for the arrow drawable, with no
 * selection logic of its own.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.mobile.R;

public class FakeSpinner extends RelativeLayout {
	
	private LayoutInflater inflater;
	private View contentView;
	
	private TextView label;
	private ImageView arrowView;
	
	public FakeSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public FakeSpinner(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout to this view and returns this, so
		// the lookups below search its children.
		contentView = inflater.inflate(R.layout.fake_spinner, this);
		
		label = (TextView)contentView.findViewById(R.id.area);
		arrowView = (ImageView)contentView.findViewById(R.id.arrow);
	}
	
	public void setText(String text) {
		label.setText(text);
	}
	
	public String getText() {
		return label.getText().toString();
	}
	
	public void setTextColor(int colorId) {
		label.setTextColor(colorId);
	}
	
	public void setArrowImage(int resourceId) {
		arrowView.setImageResource(resourceId);
	}
	
}
