/*
 * Handles the JSON reply for a month's course schedule requested by LorrorexCalendarActivity. When
 * the reply has code 000000 and non-empty data, the handler parses the data object into a map from
 * day key to a list of OCourseScheduleVO. It stores that map as daySchedules, files it under
 * currentMonth in monthSchedules, caches monthSchedules in the application and asks the activity
 * to show the current day. Any other success reply, including one whose JSON cannot be read, shows
 * a no-data message with an empty AgendaAdapter. A failed request does the same with a different
 * message.
 */
package com.lorrorex.mobile.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.adapter.AgendaAdapter;
import com.lorrorex.mobile.util.ToastUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ScheduleResponseHandler extends JsonHttpResponseHandler
{
	final LorrorexCalendarActivity activity;

	/**
	 * 课程日历回调函数.
	 */
	ScheduleResponseHandler(final LorrorexCalendarActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final JSONObject response)
	{
		// 服务器返回的Json数据为Map.
		HashMap<String, List<OCourseScheduleVO>> tmpScheduleMap = null;
		{
			try
			{
				// 判断返回数据是否成功.
				if ("000000".equalsIgnoreCase(response.getString("code")))
				{
					// 判断返回数据是否有值.
					if (!TextUtils.isEmpty(response.getString("data")))
					{
						JSONObject daysObj = response.getJSONObject("data");

						// Parsing into a raw HashMap leaves each value as fastjson JSON data
						// rather than OCourseScheduleVO objects, which is why every entry is
						// parsed again below.
						tmpScheduleMap = JSON.parseObject(daysObj.toString(), HashMap.class);
					}
				}
			}
			catch (final JSONException e)
			{
				e.printStackTrace();
			}
		}
		// The pull-to-refresh indicator is stopped before the result is checked, so it stops on
		// both the parsed and the unparsed path.
		this.activity.refreshLayout.setRefreshing(false);

		// 检查返回数据.
		if (tmpScheduleMap != null)
		{
			// 将返回数据赋值给DaySchedules.
			this.activity.daySchedules = tmpScheduleMap;

			// 解析数据.
			List<OCourseScheduleVO> childList = new ArrayList<OCourseScheduleVO>();
			Set<Entry<String, List<OCourseScheduleVO>>> set = tmpScheduleMap.entrySet();
			Iterator<Entry<String, List<OCourseScheduleVO>>> it = set.iterator();
			while (it.hasNext())
			{
				Entry<String, List<OCourseScheduleVO>> entry = it.next();
				String key = entry.getKey();
				// Each day's value is turned back into JSON text and parsed into a typed list; for
				// example, a day holding two JSON objects becomes a two-element list.
				String value = tmpScheduleMap.get(key).toString();
				childList = (ArrayList<OCourseScheduleVO>) JSON.parseArray(value, OCourseScheduleVO.class);

				// daySchedules is the same map being iterated, and replacing the value of an
				// existing key does not change its structure, so the iterator stays valid.
				this.activity.daySchedules.put(key, childList);
			}

			// 该月暂无课程.
			if (this.activity.daySchedules.size() == 0)
			{
				// An empty data object leaves the map with size 0; the month is still stored and
				// shown, only with this toast.
				ToastUtil.show(this.activity, "该月无课!", Toast.LENGTH_SHORT, Gravity.CENTER);
			}

			// Filed under currentMonth, so a later lookup by that month, as in
			// ScheduleItemClickListener, finds these days.
			this.activity.monthSchedules.put(this.activity.currentMonth, this.activity.daySchedules);

			// 将数据缓存.
			this.activity.app.setScheduleMap(this.activity.monthSchedules);

			// 显示当前日的课程表.
			this.activity.showDaySchedules();
		}
		else
		{
			// This branch is also reached when the code is not 000000, when data is empty, or when
			// reading the JSON threw.
			this.activity.progressBar.setVisibility(View.GONE);
			this.activity.noDataText.setText("获取数据失败，请检查网络");
			this.activity.noDataText.setVisibility(View.VISIBLE);
			this.activity.eventAdapter = new AgendaAdapter(this.activity, null);
			this.activity.eventList.setAdapter(this.activity.eventAdapter);

			// 刷新CalendarGrid.
			this.activity.monthGrids[this.activity.flipIndex.index].setSchedules(this.activity.daySchedules);
			this.activity.monthGrids[this.activity.flipIndex.index].invalidate();
		}
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse)
	{
		// Unlike the success path, a failed request leaves the month grids untouched.
		this.activity.refreshLayout.setRefreshing(false);
		this.activity.progressBar.setVisibility(View.GONE);
		this.activity.noDataText.setText("网络连接失败，请检查网络");
		this.activity.noDataText.setVisibility(View.VISIBLE);
		this.activity.eventAdapter = new AgendaAdapter(this.activity, null);
		this.activity.eventList.setAdapter(this.activity.eventAdapter);
	}
}
