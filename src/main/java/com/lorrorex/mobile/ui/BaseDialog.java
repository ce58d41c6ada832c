/*
 * Full-screen dialog built from a generic layout with an optional top area (title and message), a
 * replaceable content area and up to three bottom buttons. The constructor sets the layout, looks
 * up its views and routes all three buttons to onClick, which forwards to the DialogInterface
 * listeners stored by setButton1 to setButton3. The static showGenericDialog overloads pass null
 * for omitted arguments, decide area visibility through setTopVisible and setBottomVisible, and
 * return the dialog without showing it, so callers still call show().
 */
package com.lorrorex.mobile.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorrorex.mobile.R;

public class BaseDialog extends Dialog implements View.OnClickListener {
	
	private Context context;
	
	//views
	private LinearLayout rootLayout;
	private LinearLayout topLayout;
	
	private LinearLayout titleLayout;
	private HandyTextView titleText;
	
	private View titleLine;
	
	private LinearLayout contentLayout;
	private HandyTextView messageText;
	
	private LinearLayout bottomLayout;
	private Button button1;
	private Button button2;
	private Button button3;
	
	private DialogInterface.OnClickListener listener1;
	private DialogInterface.OnClickListener listener2;
	private DialogInterface.OnClickListener listener3;
	
	/**
	 * Last dialog built by showGenericDialog. It is null until showGenericDialog has run.
	 */
	private static BaseDialog currentDialog;
	
	/** construct dialog which has no content */
	public BaseDialog(Context context) {
		super(context, R.style.Theme_Light_FullScreenDialogAct);
		
		this.context = context;
		
        setContentView(R.layout.common_dialog_generic);
        
        // initViews must follow setContentView, because findViewById finds nothing until the
        // layout is set; bindClickListeners in turn needs the buttons that initViews fills in.
        initViews();
        
        bindClickListeners();
        
        setCancelable(true);
		setCanceledOnTouchOutside(true);
        
	}
	
	private void initViews() {
		
		rootLayout = (LinearLayout)findViewById(R.id.dialog_generic_layout_root);
		
		topLayout = (LinearLayout)findViewById(R.id.dialog_generic_layout_top);
		
		titleLayout = (LinearLayout)findViewById(R.id.dialog_generic_layout_title);
		titleText = (HandyTextView)findViewById(R.id.dialog_generic_htv_title);
		
		titleLine = (View)findViewById(R.id.dialog_generic_view_titleline);
		
		contentLayout = (LinearLayout)findViewById(R.id.dialog_generic_layout_content);
		messageText = (HandyTextView)findViewById(R.id.dialog_generic_htv_message);
		
		bottomLayout = (LinearLayout)findViewById(R.id.dialog_generic_layout_bottom);
		button1 = (Button)findViewById(R.id.dialog_generic_btn_button1);
		button2 = (Button)findViewById(R.id.dialog_generic_btn_button2);
		button3 = (Button)findViewById(R.id.dialog_generic_btn_button3);
		
		//init content
		rootLayout.setVisibility(View.VISIBLE);
		
		setTitleLineVisibility(View.VISIBLE);
	}
	
	private void bindClickListeners() {
		
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		
	}
	
	/**
	 * Inflates with a null parent, so layout_* attributes on the resource's root are ignored and
	 * addView gives the view default LinearLayout parameters; any views already in contentLayout
	 * are removed first, so repeated calls replace rather than stack.
	 */
	public void setContentLayout(int resourceId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentLayoutView = inflater.inflate(resourceId, null);
		
		//remove the original content view
		if(contentLayout.getChildCount() > 0) {
			contentLayout.removeAllViews();
		}
		
		//add this view
		contentLayout.addView(contentLayoutView);
	}
	
	/**
	 * Same as the one-argument form, but the caller's params replace the defaults that a
	 * parentless inflate would leave.
	 */
	public void setContentLayout(int resourceId, LinearLayout.LayoutParams params) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentLayoutView = inflater.inflate(resourceId, null);
		
		if(contentLayout.getChildCount() > 0) {
			contentLayout.removeAllViews();
		}
		
		contentLayout.addView(contentLayoutView, params);
	}
	
	public static BaseDialog showGenericDialog(Context context, CharSequence title, CharSequence message) {
		return showGenericDialog(context, title, message, null, null, null, null, null, null);
	}
	
	public static BaseDialog showGenericDialog(Context context, CharSequence title, CharSequence message,
			CharSequence text1, DialogInterface.OnClickListener listener1) {
		return showGenericDialog(context, title, message, text1, listener1, null, null, null, null);
	}
	
	public static BaseDialog showGenericDialog(Context context, CharSequence title, CharSequence message,
			CharSequence text1, DialogInterface.OnClickListener listener1, CharSequence text2, DialogInterface.OnClickListener listener2) {
		return showGenericDialog(context, title, message, text1, listener1, text2, listener2, null, null);
	}
	
	public static BaseDialog showGenericDialog(Context context, CharSequence title, CharSequence message,
			CharSequence text1, DialogInterface.OnClickListener listener1, CharSequence text2, DialogInterface.OnClickListener listener2, CharSequence text3, DialogInterface.OnClickListener listener3) {
		
		// Each call builds a new dialog and stores it in currentDialog, replacing whatever was
		// there.
		currentDialog = new BaseDialog(context);
		
		//set top visibility
		if(currentDialog.setTopVisible(title, message)) {
			currentDialog.setTitle(title);
			currentDialog.setMessage(message);
		}
		
		//set bottom visibility
		if(currentDialog.setBottomVisible(text1, listener1, text2, listener2, text3, listener3)) {
			currentDialog.setButton1(text1, listener1);
			currentDialog.setButton2(text2, listener2);
			currentDialog.setButton3(text3, listener3);
		}
		
		currentDialog.setCancelable(true);
		currentDialog.setCanceledOnTouchOutside(true);
		
		return currentDialog;
		
	}
	
	/**
	 * Returns true and shows the top area when title or message is non-null; returns false and
	 * hides it only when both are null.
	 */
	public boolean setTopVisible(CharSequence title, CharSequence message) {
		boolean retr = false;
		
		if(title == null && message == null) {
			topLayout.setVisibility(View.GONE);
			retr = false;
		}else {
			topLayout.setVisibility(View.VISIBLE);
			retr = true;
		}
		
		return retr;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		if(title != null) {
			titleLayout.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}else {
			titleLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A null message hides the whole content area, not just the message text, so a view added by
	 * setContentLayout is hidden with it.
	 */
	public void setMessage(CharSequence message) {
		if(message != null) {
			contentLayout.setVisibility(View.VISIBLE);
			messageText.setText(message);
		}else {
			contentLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the bottom bar and returns true when at least one button has both text and listener;
	 * for example ("OK", l1, "Cancel", null, null, null) returns true because of the first pair
	 * alone.
	 */
	public boolean setBottomVisible(CharSequence text1, DialogInterface.OnClickListener listener1,
			CharSequence text2, DialogInterface.OnClickListener listener2, CharSequence text3, DialogInterface.OnClickListener listener3) {
	
		boolean retr = false;
		
		if((text1 != null && listener1 != null) || 
			(text2 != null && listener2 != null) || 
			(text3 != null && listener3 != null)) {
			
			bottomLayout.setVisibility(View.VISIBLE);
			retr = true;
		}else {
			bottomLayout.setVisibility(View.GONE);
			retr = false;
		}
		
		return retr;
	}
	
	/**
	 * The bottom bar is also made visible here, so calling setButton1 directly, without
	 * setBottomVisible, still shows the button.
	 */
	public void setButton1(CharSequence title, DialogInterface.OnClickListener listener) {
		if(title != null && listener != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			button1.setVisibility(View.VISIBLE);
			button1.setText(title);
			listener1 = listener;
		}else {
			button1.setVisibility(View.GONE);
		}
	}

	public void setButton2(CharSequence title, DialogInterface.OnClickListener listener) {
		if(title != null && listener != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			button2.setVisibility(View.VISIBLE);
			button2.setText(title);
			listener2 = listener;
		}else {
			button2.setVisibility(View.GONE);
		}
	}
	
	public void setButton3(CharSequence title, DialogInterface.OnClickListener listener) {
		if(title != null && listener != null) {
			bottomLayout.setVisibility(View.VISIBLE);
			button3.setVisibility(View.VISIBLE);
			button3.setText(title);
			listener3 = listener;
		}else {
			button3.setVisibility(View.GONE);
		}
	}

	public void setButton1Background(int drawableId) {
		button1.setBackgroundResource(drawableId);
	}
	
	public void setButton2Background(int drawableId) {
		button2.setBackgroundResource(drawableId);
	}
	
	public void setButton3Background(int drawableId) {
		button3.setBackgroundResource(drawableId);
	}
	
	public void setTitleLineVisibility(int visibility) {
		titleLine.setVisibility(visibility);
	}
	
	/**
	 * Passes this dialog and the button's position, 0, 1 or 2, to the stored listener; a click on
	 * a button whose listener was never set does nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dialog_generic_btn_button1:
			if(listener1 != null)
				listener1.onClick(this, 0);
			break;
			
		case R.id.dialog_generic_btn_button2:
			if(listener2 != null)
				listener2.onClick(this, 1);
			break;
			
		case R.id.dialog_generic_btn_button3:
			if(listener3 != null)
				listener3.onClick(this, 2);
			break;
			
		default:
			break;
		}
	}
	
}
