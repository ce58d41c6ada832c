/*
 * Compound search box that inflates input_text_voice into itself and wraps its EditText and clear
 * button. The text field gets a plain text input type and a Search action on the keyboard, and the
 * clear button starts invisible; showing and hiding it is left to callers or to the watcher added
 * by addTextWatcher.
 */
package com.lorrorex.mobile.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lorrorex.mobile.R;

public class InputEdittext extends RelativeLayout {
	
	private LayoutInflater inflater;
	private View contentView;
	
	private EditText editText;
	private Button clearButton;
	
	public InputEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public InputEdittext(Context context) {
		super(context);
		initView(context);
	}
	
	private void initView(Context context) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.input_text_voice, this);
		
		editText = (EditText)contentView.findViewById(R.id.input_edittext);
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		
		clearButton = (Button)contentView.findViewById(R.id.clear);
		clearButton.setVisibility(View.INVISIBLE);
		
	}
	
	public String getText() {
		return editText.getText().toString();
	}
	
	public void setText(String str) {
		editText.setText(str);
	}

	public void setInputOnKeyListener(OnKeyListener onKeyListener) {
		editText.setOnKeyListener(onKeyListener);
	}
	
	public EditText getEditText(){
		return editText;
	}
	
	public Button getClearButton(){
		return clearButton;
	}
	
	public void hideClearButton() {
		clearButton.setVisibility(View.INVISIBLE);
	}
	
	public void showClearButton() {
		clearButton.setVisibility(View.VISIBLE);
	}
	
	public void clearText() {
		editText.setText("");
	}
	
	/**
	 * Each call registers another ClearButtonTextWatcher, so calling it twice attaches two.
	 */
	public void addTextWatcher() {
		editText.addTextChangedListener(new ClearButtonTextWatcher(this));
	}
	
	public void requestInputFocus() {
		// requestFocus only takes focus on a focusable view, and in touch mode only on one
		// focusable in touch mode, so both flags are set first.
		editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
	}

}
