/*
 * Opens the owner's category popup, sized by the root view's width and height read at click time,
 * so it follows the current layout size.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class ViewSizeClickListener implements View.OnClickListener {
	final TeacherListView owner;

	ViewSizeClickListener(TeacherListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.showCategoryPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}
}
