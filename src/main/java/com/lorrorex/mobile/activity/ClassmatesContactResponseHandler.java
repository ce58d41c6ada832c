/*
 * Turns the server's JSON reply into the contacts activity's timeline list and updates its views.
 * The HTTP client calls onSuccess or onFailure, and both hide the progress bar first. onSuccess
 * refills the activity's shared timelines list in place and then hands it to bindContacts. The
 * activity must have created that list and its views before the request is sent.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClassmatesContactResponseHandler extends JsonHttpResponseHandler {
	final ClassmatesContactActivity activity;

	ClassmatesContactResponseHandler(ClassmatesContactActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(int arg0, Header[] headers,
			JSONObject statusResponse) {
		this.activity.progressBar.setVisibility(View.GONE);
		ArrayList localArrayList = new ArrayList();
		JSONArray arrayOfJSONObject = new JSONArray();
		String str1;
		try {
			str1 = statusResponse.getString("code");
			// Only a code of "000000", in any letter case, takes the data array. Any other code
			// leaves the empty array, so the list is cleared, the no-data view is shown and an
			// empty list is bound.
			if (("000000".equalsIgnoreCase(str1))
					&& ((statusResponse.getString("data")) != null))
				arrayOfJSONObject = statusResponse.getJSONArray("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The list is cleared before the new entries are added, so entries from an earlier reply
		// are not kept alongside the new ones.
		this.activity.timelines.clear();
		TimelineModel localJSONObject = null;

		if (arrayOfJSONObject != null) {
			try {
				for (int i = 0; i < arrayOfJSONObject.length(); i++) {
					try {
						String str2 = arrayOfJSONObject.getString(i);
						localJSONObject = (TimelineModel) JSON.parseObject(str2,
								TimelineModel.class);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					this.activity.timelines.add(localJSONObject);
				}
				if (this.activity.timelines.size() == 0) {
					this.activity.noDataView.setVisibility(View.VISIBLE);
					this.activity.bindContacts(this.activity.timelines);
				} else {
					this.activity.bindContacts(this.activity.timelines);
				}
			} finally {
			}
		} else {
			this.activity.noDataView.setText("获取数据失败，请检查网络");
			this.activity.noDataView.setVisibility(View.VISIBLE);
			this.activity.bindContacts(this.activity.timelines);
		}
	}

	public void onFailure(int arg0, Header[] headers, Throwable arg2,
			JSONObject arg3) {
		this.activity.progressBar.setVisibility(View.GONE);
		// Only the message and visibility change here; timelines keeps whatever the last
		// successful reply left in it.
		this.activity.noDataView.setText("网络连接失败，请检查网络");
		this.activity.noDataView.setVisibility(View.VISIBLE);
	}
}
