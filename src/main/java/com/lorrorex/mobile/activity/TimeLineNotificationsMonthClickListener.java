/*
 * Handles a pick in the month popup. It closes and clears the popup, turns the picked "year-month"
 * entry of monthNames into that month's first and last day, and retitles the screen. It then shows
 * the list cached in noticesByMonth, or, when none is cached, installs an empty NoticeAdapter and
 * calls loadNoticesInRange.
 */
package com.lorrorex.mobile.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.mobile.util.AppUtils;

import java.util.ArrayList;

class TimeLineNotificationsMonthClickListener implements OnItemClickListener {
	final TimeLineNotificationsActivity activity;
	TimeLineNotificationsMonthClickListener(TimeLineNotificationsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.monthPopup.isShowing()) {
			activity.monthPopup.dismiss();
			activity.monthPopup = null;
		}

		String monthStr = activity.monthNames[position];
		// Entries must be "year-month" with numeric parts, or parseInt throws; for an entry ending
		// in "-07", month is 7, startDate ends in "-07-01" and, with 31 days, endDate ends in
		// "-07-31".
		int year = Integer.parseInt(monthStr.split("-")[0]);
		int month = Integer.parseInt(monthStr.split("-")[1]);
		int days = AppUtils.getDaysInMonth(year, month);

		activity.startDate = monthStr + "-01";
		activity.endDate = monthStr + "-" + days;

		activity.historyTitle.setText(year + "年" + month + "月课前通知");
		activity.timelines = activity.noticesByMonth.get(activity.startDate);

		activity.noDataView.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.GONE);
		if (activity.timelines != null) {
			activity.showNoticeList();
		} else {
			activity.timelines = new ArrayList<TimelineModel>();
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.noticeAdapter = activity.new NoticeAdapter(activity.context,
					activity.timelines);
			activity.expandableList.setAdapter(activity.noticeAdapter);
			activity.loadNoticesInRange();
		}
	}
}
