package com.lorrorex.mobile.view;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrorex.mobile.update.VersionParser;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.Header;

/**
 * Handles the latest-version XML. It parses the XML into MineView.header and compares its version
 * code with the installed one saved in sourceType. If the installed one is the same or newer, it
 * shows an up-to-date toast. Otherwise it shows a dialog whose buttons either download the new APK
 * or dismiss it.
 */
class UpdateCheckResponseHandler extends AsyncHttpResponseHandler {
	final UpdateCheckClickListener updateClickListener;

	UpdateCheckResponseHandler(UpdateCheckClickListener updateClickListener) {
		this.updateClickListener = updateClickListener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			InputStream inputStream = new ByteArrayInputStream(response);
			// header is stored on MineView so the positive dialog button can read the download URL
			// later.
			updateClickListener.menuView.header = VersionParser.parse(inputStream);
			inputStream.close();
			// Equal counts as current. With installed 12, a remote 12 shows the toast and a remote
			// 13 opens the dialog.
			if (Integer.parseInt(updateClickListener.menuView.header.getVersionCode()) <= updateClickListener.menuView.sourceType) {
				ToastUtil.show(updateClickListener.menuView.activity, "当前已经是最新版本", Toast.LENGTH_SHORT, Gravity.CENTER);
			} else {
				// The dialog is built on the activity's parent rather than the activity itself.
				AlertDialog dialog = new AlertDialog.Builder(updateClickListener.menuView.activity.getParent()).create();
				dialog.setMessage("检测到新版本，建议立即更新.");
				dialog.setTitle("软件更新提示");
				dialog.setButton("更新", new UpdateDialogPositiveListener(this));
				dialog.setButton2("稍后更新", new UpdateDialogNegativeListener(this));
				if (dialog != null) {
					dialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		error.printStackTrace();
		ToastUtil.show(updateClickListener.menuView.activity, "网络有问题，请检查网络", Toast.LENGTH_SHORT, Gravity.CENTER);
	}
}
