/*
 * Moves the calendar screen of LorrorexCalendarActivity back by one month when its view is tapped.
 * It updates selectedDate, the title and the today button in the activity's shared fields. It then
 * toggles flipIndex so the hidden month grid receives the new date, refreshes the course scheduler
 * and the calendar, and flips backwards with the decrement animations.
 */
package com.lorrorex.mobile.activity;

import android.content.Context;
import android.view.View;

import com.lorrorex.mobile.R;

/**
 * 上一个月点击事件.
 */
class PrevMonthClickListener implements View.OnClickListener
{
	final LorrorexCalendarActivity activity;

	private Context context;

	/**
	 * Prev month click listener.
	 */
	public PrevMonthClickListener(final LorrorexCalendarActivity activity, final Context context)
	{
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(final View view)
	{
		// January minus one gives 0, so the date rolls back to December of the previous year; for
		// example 2016-01 becomes 2015-12.
		if ((this.activity.selectedDate.getMonth() - 1) <= 0)
		{
			this.activity.selectedDate.setYear(this.activity.selectedDate.getYear() - 1);
			this.activity.selectedDate.setMonth(12);

			// Identity comparison: the today button is hidden only when selectedDate and today are
			// the same object.
			if (this.activity.selectedDate != this.activity.today)
			{
				this.activity.todayButton.setVisibility(View.VISIBLE);
			}
			else
			{
				this.activity.todayButton.setVisibility(View.INVISIBLE);
			}
		}
		else
		{
			this.activity.selectedDate.setMonth(this.activity.selectedDate.getMonth() - 1);

			if (this.activity.selectedDate != this.activity.today)
			{
				this.activity.todayButton.setVisibility(View.VISIBLE);
			}
			else
			{
				this.activity.todayButton.setVisibility(View.INVISIBLE);
			}
		}

		this.activity.yearMonthText.setText(Integer.toString(this.activity.selectedDate.getYear()) + "年" + Integer.toString(this.activity.selectedDate.getMonth()) + "月课程表");

		// The index is toggled before setDate so that the off-screen grid, which showPrevious will
		// reveal, gets the new month.
		if (this.activity.flipIndex.index == 0)
		{
			this.activity.flipIndex.index = 1;
		}
		else
		{
			this.activity.flipIndex.index = 0;
		}

		// 切换日期.
		if ((this.activity.today.getMonth() == this.activity.selectedDate.getMonth()) && (this.activity.today.getYear() == this.activity.selectedDate.getYear()))
		{
			// Back in today's month the day snaps to today; any other month starts on day 1.
			this.activity.selectedDate.setDay(this.activity.today.getDay());
		}
		else
		{
			this.activity.selectedDate.setDay(1);
		}

		// 切换月份.
		this.activity.monthGrids[this.activity.flipIndex.index].setDate(this.activity.selectedDate);
		this.activity.courseScheduler.setDate(this.activity.selectedDate);
		this.activity.courseScheduler.refresh();
		this.activity.refreshCalendar();

		// The decrement animations pair with showPrevious, so the grids slide the opposite way to
		// the next-month flip.
		this.activity.flipper.setInAnimation(this.context, R.layout.ani_dec_in);
		this.activity.flipper.setOutAnimation(this.context, R.layout.ani_dec_out);
		this.activity.flipper.showPrevious();
	}
}
