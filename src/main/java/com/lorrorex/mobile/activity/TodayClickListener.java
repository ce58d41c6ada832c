/*
 * Jumps the calendar of LorrorexCalendarActivity back to today's date. It copies today into
 * selectedDate, resets the title and hides the today button. It then toggles flipIndex so the
 * off-screen month grid receives the date, refreshes the course scheduler and calendar, and flips
 * with the today animations.
 */
package com.lorrorex.mobile.activity;

import android.content.Context;
import android.view.View;

import com.lorrorex.mobile.R;

class TodayClickListener implements View.OnClickListener
{
	final LorrorexCalendarActivity activity;

	private Context context;

	public TodayClickListener(final LorrorexCalendarActivity activity, final Context context)
	{
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(final View view)
	{
		this.activity.selectedDate.setDate(this.activity.today);

		this.activity.yearMonthText.setText(Integer.toString(this.activity.selectedDate.getYear()) + "年" + Integer.toString(this.activity.selectedDate.getMonth()) + "月课程表");

		// Already on today, so the button that returns here is hidden unconditionally.
		this.activity.todayButton.setVisibility(View.INVISIBLE);

		// Toggling first makes the grid about to be revealed, not the visible one, receive today's
		// month.
		if (this.activity.flipIndex.index == 0)
		{
			this.activity.flipIndex.index = 1;
		}
		else
		{
			this.activity.flipIndex.index = 0;
		}

		this.activity.monthGrids[this.activity.flipIndex.index].setDate(this.activity.selectedDate);

		this.activity.courseScheduler.setDate(this.activity.selectedDate);
		this.activity.courseScheduler.refresh();
		this.activity.refreshCalendar();

		this.activity.flipper.setInAnimation(this.context, R.layout.ani_today_in);
		this.activity.flipper.setOutAnimation(this.context, R.layout.ani_today_out);
		// It always flips with showNext, whether today lies before or after the month that was
		// shown.
		this.activity.flipper.showNext();
	}

}
