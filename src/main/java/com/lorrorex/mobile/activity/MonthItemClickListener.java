/*
 * Switches TimeLineRecordActivity to the month picked from its popup. It closes the popup and sets
 * the date range and title from the chosen entry. It then shows the cached timeline for that
 * month, or starts a load for it.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.mobile.util.AppUtils;

import java.util.ArrayList;

//选择月份的操作者
class MonthItemClickListener implements AdapterView.OnItemClickListener {
	final TimeLineRecordActivity activity;

	MonthItemClickListener(final TimeLineRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
		if (activity.monthPopup.isShowing()) {
			activity.monthPopup.dismiss();
			activity.monthPopup = null;
		}
		final String str = activity.months[position];
		// Each entry is split on '-' into year and month. The month is parsed as an int, so a part
		// written as 03 shows as 3 in the title, while startDate keeps the text as given.
		final int year = Integer.parseInt(str.split("-")[0]);
		final int month = Integer.parseInt(str.split("-")[1]);
		final int days = AppUtils.getDaysInMonth(year, month);
		activity.startDate = new StringBuilder(String.valueOf(str)).append("-01").toString();
		activity.endDate = new StringBuilder(String.valueOf(str)).append("-").append(days).toString();
		activity.historyTitle.setText(new StringBuilder(String.valueOf(year)).append("年").append(month).append("月课程记录")
				.toString());
		// The cache is keyed by startDate, the same key TimeLineRecordListHandler uses when it
		// stores a month's non-empty result.
		activity.timelines = activity.scheduleCache.get(activity.startDate);
		activity.noDataView.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.GONE);
		if (activity.timelines == null) {
			// 缓存中没有这个月的时间轴，显示进度条并重新加载
			activity.timelines = new ArrayList<TimelineModel>();
			activity.progressBar.setVisibility(View.VISIBLE);
			// The adapter is bound to this fresh list, so the list handler can fill the same
			// object in place when the reply arrives.
			activity.timelineAdapter = activity.new TimelineAdapter(activity.context, activity.timelines);
			activity.expandableList.setAdapter(activity.timelineAdapter);
			activity.loadTimeline();
		} else {
			activity.refreshTimeline();
		}
	}
}
