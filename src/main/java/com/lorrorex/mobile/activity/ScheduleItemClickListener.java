/*
 * Opens ClassInfoActivity for the tapped row of the day's schedule list. The chosen
 * OCourseScheduleVO is passed as a serializable extra under the key SCHEDULE_VO. The entry is
 * looked up in the application's cached schedule map by the activity's currentMonth and
 * currentDay. An empty VO is sent when that lookup yields nothing.
 */
package com.lorrorex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.vo.org.OCourseScheduleVO;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener
{
	final LorrorexCalendarActivity activity;

	ScheduleItemClickListener(final LorrorexCalendarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		OCourseScheduleVO scheduleVo = new OCourseScheduleVO();

		// Reloads daySchedules from the application cache on each click, overwriting the
		// activity's field with the map stored for currentMonth.
		this.activity.daySchedules = this.activity.app.getScheduleMap().get(this.activity.currentMonth);

		if ((this.activity.daySchedules != null) && (this.activity.daySchedules.get(this.activity.currentDay) != null))
		{
			// The list row position is used directly as the index into that day's list of
			// schedules.
			scheduleVo = this.activity.daySchedules.get(this.activity.currentDay).get(position);
		}
		final Intent intent = new Intent();
		intent.setClass(this.activity, ClassInfoActivity.class);
		final Bundle bundle = new Bundle();

		// 避免出现空指针异常, 如果课程日程为空, 新建一个课程对象传给详细课程界面
		if (scheduleVo == null)
		{
			scheduleVo = new OCourseScheduleVO();
		}
		bundle.putSerializable("SCHEDULE_VO", scheduleVo);
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
	}
}
