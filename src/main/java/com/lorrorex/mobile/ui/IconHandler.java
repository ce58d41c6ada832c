/*
 * Handler that turns icon load outcomes into view updates on its own thread: what 0 passes the
 * IconObject to handleLoadResult, 1 shows the error image, and 2 reruns startLoad with the view's
 * stored URL and task.
 */
package com.lorrorex.mobile.ui;

import android.os.Handler;
import android.os.Message;

import com.lorrorex.mobile.model.IconObject;

class IconHandler extends Handler {
	
	final IconTaskNetworkView view;
	
	IconHandler(IconTaskNetworkView networkView) {
		view = networkView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			IconObject iconObj = (IconObject) msg.obj;
			view.handleLoadResult(iconObj);
			break;
		case 1:
			view.showErrorImage();
			break;
		case 2:
			view.startLoad(view.url, view.loadTask);
		}
		super.handleMessage(msg);
	}
	
}
