/*
 * Handles the month's schedule response. On code "000000" it parses "data" into a map from date to
 * courses and stores it on the RepeatAlarmReceiver. It then sets an alarm for each course under
 * today's date, marks today as set and unregisters the network listener; failures are ignored.
 */
package com.lorrorex.mobile.receiver;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.util.AppUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ScheduleResponseHandler extends JsonHttpResponseHandler {

	final RepeatAlarmReceiver alarmReceiver;

	ScheduleResponseHandler(final RepeatAlarmReceiver alarmReceiver) {
		super();
		this.alarmReceiver = alarmReceiver;
	}

	/**
	 * Both failure callbacks do nothing, so no alarms are set and the set-today flag is left
	 * unchanged.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		JSONObject jsonObject = null;
		HashMap<String, List<OCourseScheduleVO>> data = new HashMap<String, List<OCourseScheduleVO>>();
		String code;
		try {
			code = response.getString("code");
			if ("000000".equalsIgnoreCase(code)) {
				String dataStr;
				dataStr = response.getString("data");
				if (dataStr != null) {
					jsonObject = (response.getJSONObject("data"));
					String jsonDataString = jsonObject.toString();
					// fastjson fills a raw HashMap, so its values are still generic JSON arrays
					// rather than OCourseScheduleVO lists.
					data = JSON.parseObject(jsonDataString, data.getClass());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// data is still an empty map when the code differs or a JSONException is thrown, so
		// nothing below matches today.
		if (data == null) {
			return;
		}
		{
			alarmReceiver.schedulesByDate = data;
			List<OCourseScheduleVO> schedules = new ArrayList<OCourseScheduleVO>();
			// 将每天的课程重新解析为OCourseScheduleVO列表
			for (Map.Entry<String, List<OCourseScheduleVO>> entry : data
					.entrySet()) {
				String dateKey = entry.getKey();
				// Each value is turned back into JSON text and parsed as a typed list; put only
				// replaces values of existing keys, so the iteration is not disturbed.
				String entryString = data.get(dateKey).toString();
				List<OCourseScheduleVO> entryScheduleVOs = JSON.parseArray(
						entryString, OCourseScheduleVO.class);
				alarmReceiver.schedulesByDate.put(dateKey,
						(ArrayList<OCourseScheduleVO>) entryScheduleVOs);
			}
			int schedulesLength = alarmReceiver.schedulesByDate
					.size();
			// 注册课程提醒
			List<OCourseScheduleVO> scheduleVOs = alarmReceiver.schedulesByDate
					.get(alarmReceiver.currentDate);
			// The "set today" flag is set only when today has courses. A network listener is
			// removed when its fetch starts, so it is no longer registered here.
			if (scheduleVOs != null) {
				// Today's list was found with currentDate, which loadSchedules set using
				// formatDate, and each of its courses then goes through setAlarm.
				for (OCourseScheduleVO vo : scheduleVOs) {
					alarmReceiver.setAlarm(true, vo);
				}
				// 设置已注册
				AppUtils.setAlarmSetToday(alarmReceiver.context, true);
				// 解除网络变化监听
				if (alarmReceiver.connectivityReceiver != null)
					alarmReceiver.context.getApplicationContext()
							.unregisterReceiver(alarmReceiver.connectivityReceiver);
			}
		}
	}
}
