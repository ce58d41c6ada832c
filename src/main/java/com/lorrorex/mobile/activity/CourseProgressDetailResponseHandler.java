/*
 * Fills the detail activity's schedules list from the "data" array of a JSON reply, then shows
 * either the list or the no-data view. The list is cleared first, so each reply replaces the
 * previous one. A new ScheduleAdapter is built over that same list on every success that has
 * entries.
 */
package com.lorrorex.mobile.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CourseProgressDetailResponseHandler extends JsonHttpResponseHandler {
	final CourseProgressDetailListViewActivity activity;

	CourseProgressDetailResponseHandler(
			CourseProgressDetailListViewActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(int arg0, Header[] headers,
			JSONObject statusResponse) {
		JSONArray arrayOfJSONObject = new JSONArray();
		this.activity.schedules.clear();
		OCourseScheduleVO localOCourseScheduleVO = null;

		// A JSONException, including a missing "data" key, stops the loop. The schedules list then
		// holds only the elements parsed before it, and those are still shown below.
		try {
			if (statusResponse.getJSONArray("data") != null) {
				arrayOfJSONObject = statusResponse.getJSONArray("data");
			}
			for (int j = 0; j < arrayOfJSONObject.length(); j++) {
				String str1 = arrayOfJSONObject.getString(j);
				localOCourseScheduleVO = JSON.parseObject(str1,
						OCourseScheduleVO.class);
				// Inserting at index j works because the list was cleared and is filled in order,
				// so j equals the current size each time.
				this.activity.schedules.add(j, localOCourseScheduleVO);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.activity.progressBar.setVisibility(View.GONE);
		if (this.activity.schedules.size() == 0) {
			this.activity.noDataView.setVisibility(View.VISIBLE);
		} else {
			this.activity.listView.setVisibility(View.VISIBLE);
			CourseProgressDetailListViewActivity.ScheduleAdapter adapter = this.activity.new ScheduleAdapter(
					this.activity, activity.schedules);
			this.activity.listView.setAdapter(adapter);
		}
	}

	public void onFailure(int arg0, Header[] headers, Throwable arg2,
			JSONObject arg3) {
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
