/*
 * Handles the HTTP reply for a course's organisation info. On failure, it shows a short centred
 * network-error toast on the owner's activity. On success, it reads the body as UTF-8 text, parses
 * it as a JSON object and maps its data field to an OrgVO with fastjson. It then stores the OrgVO
 * on the activity and posts message 1 to the CourseInfoView handler, which shows the comment list.
 * Any exception on the way is printed, and no message is sent.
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

class OrgInfoResponseHandler2 extends AsyncHttpResponseHandler {
	final CourseInfoView.CourseContactClickListener holder;

	OrgInfoResponseHandler2 (CourseInfoView.CourseContactClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		ToastUtil.showToast(holder.owner.activity, "网络有错!", Toast.LENGTH_SHORT,Gravity.CENTER);;

	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		try {
			InputStream is = new ByteArrayInputStream(arg2);
			StringBuilder sb = new StringBuilder();
			// Lines are appended without their line breaks, which JSON does not need outside
			// string values.
			BufferedReader br = new BufferedReader(new InputStreamReader(
					is, "utf-8"));
			String line = br.readLine();
			while (line != null) {
				sb.append(line);
				line = br.readLine();
			}
			JSONObject jsonObject = new JSONObject(sb.toString());
			// getString throws when the data key is missing, which lands in the catch, so no
			// message is posted.
			String json = jsonObject.getString("data");
			OrgVO orgVO = JSON.parseObject(json.toString(), OrgVO.class);
			// The org is set on the activity before message 1 is posted, so it is already in place
			// when the handler runs.
			holder.owner.activity.setOrg(orgVO);
			is.close();// 关闭流
			Message message = new Message();
			message.what = 1;
			holder.owner.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
