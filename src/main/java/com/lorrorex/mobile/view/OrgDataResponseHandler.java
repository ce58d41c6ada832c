/*
 * Handles the asynchronous HTTP reply that carries one organisation. It reads the body as UTF-8
 * text, takes the JSON "data" field, turns it into an OrgVO with fastjson, stores that on the
 * owner's activity and then posts message 1 to the owner's handler. Read or parse errors are only
 * printed, so nothing is stored and no message is sent; a transport failure shows a network-error
 * toast.
 */
package com.lorrorex.mobile.view;

import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.Header;
import org.json.JSONObject;

class OrgDataResponseHandler extends AsyncHttpResponseHandler {
	final ActivityInfoView.ActivityInfoClickListener listener;

	OrgDataResponseHandler(ActivityInfoView.ActivityInfoClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			InputStream inputStream = new ByteArrayInputStream(response);
			StringBuilder strBuilder = new StringBuilder();
			// The lines are joined with no separator, so the rebuilt text is the body with its
			// line breaks removed.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
			String nextLine = reader.readLine();
			while (nextLine != null) {
				strBuilder.append(nextLine);
				nextLine = reader.readLine();
			}
			JSONObject jsonObject = new JSONObject(strBuilder.toString());
			// getString throws when "data" is absent, which lands in the catch block before
			// setOrg, so the activity keeps whatever org it had.
			String json = jsonObject.getString("data");
			OrgVO vo = JSON.parseObject(json, OrgVO.class);
			// The org is stored before the message is sent, so whatever handles what == 1 can
			// already read it from the activity.
			listener.owner.activity.setOrg(vo);
			inputStream.close();
			Message message = new Message();
			message.what = 1;
			listener.owner.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		ToastUtil.show(listener.owner.activity, "网络有错!", Toast.LENGTH_SHORT, Gravity.CENTER);
	}

}
