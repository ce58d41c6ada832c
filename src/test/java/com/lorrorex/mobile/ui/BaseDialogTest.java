/*
 * Opens both dialog kinds on a bare activity and reads their views. The generic dialog is built by
 * BaseDialog.showGenericDialog with two buttons whose shared listener records the button index and
 * dismisses; LoadingDialog is built with its text.
 */
package com.lorrorex.mobile.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.mobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

	@Test
	public void genericDialogShowsTextAndButtonsCallTheirListeners() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> clicks = new ArrayList<Integer>();
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				clicks.add(which);
				dialog.dismiss();
			}
		};
		BaseDialog dialog = BaseDialog.showGenericDialog(activity, "Title", "Message", "OK", listener, "Cancel", listener);
		dialog.show();

		assertEquals("Message", ((TextView) dialog.findViewById(R.id.dialog_generic_htv_message)).getText().toString());
		// Only two button labels were passed, so the third button stays hidden.
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_generic_btn_button3).getVisibility());
		// Button 2 carries the second listener, which reports which = 1. Its dismiss call is why
		// the dialog must be closed afterwards.
		dialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		assertEquals(1, clicks.size());
		assertEquals(1, (int) clicks.get(0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loadingDialogShowsItsText() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoadingDialog dialog = new LoadingDialog(activity, "Loading");
		dialog.show();
		assertEquals("Loading", ((TextView) dialog.findViewById(R.id.loadingdialog_htv_text)).getText().toString());
		dialog.dismiss();
		// A second dismiss on an already closed dialog must not throw.
		dialog.dismiss();
		assertFalse(dialog.isShowing());
	}
}
