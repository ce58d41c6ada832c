/*
 * Keeps one AgendaTimeFormatter and the figures for its month. calculate derives the weekday of
 * the 1st and the month length from Calendar, then writes the held day's weekday back into the
 * date. The row methods read those cached figures, so calculate must run again after the year,
 * month or day is changed through getDate.
 */
package com.lorrorex.mobile.util;

import com.lorrorex.mobile.model.AgendaTimeFormatter;

import java.util.Calendar;

/**
 * Month arithmetic for the timetable grid: the weekday of the 1st (Sunday 0), the number of days,
 * the week row of a day and the rows the grid needs (the weekday header row included).
 */
public class ScheduleCalendar {

	private AgendaTimeFormatter date;

	private int firstDayOffset;

	private int daysInMonth;

	/**
	 * Starts at today.
	 */
	public ScheduleCalendar() {
		Calendar now = Calendar.getInstance();
		date = new AgendaTimeFormatter(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
				now.get(Calendar.DAY_OF_MONTH));
		calculate();
	}

	/**
	 * Holds a copy of the given date and calculates its month at once.
	 */
	public void setDate(AgendaTimeFormatter newDate) {
		date = new AgendaTimeFormatter(newDate);
		calculate();
	}

	/**
	 * The held date; callers may change its day and then call calculate().
	 */
	public AgendaTimeFormatter getDate() {
		return date;
	}

	public AgendaTimeFormatter getCurrentDate() {
		return getDate();
	}

	/**
	 * Works out the month of the held date and writes the held day's weekday into it.
	 */
	public void calculate() {
		Calendar first = Calendar.getInstance();
		// clear drops the current time, so only year, month and day 1 are set. Calendar months are
		// zero-based, hence the minus one.
		first.clear();
		first.set(date.getYear(), date.getMonth() - 1, 1);
		firstDayOffset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Example: when the 1st is a Wednesday (offset 3), day 10 gives (3 + 9) mod 7 = 5, a
		// Friday.
		date.setWeekDay(Math.floorMod(firstDayOffset + date.getDay() - 1, 7));
	}

	public void recalculate() {
		calculate();
	}

	public void refresh() {
		calculate();
	}

	public int getFirstDayOffset() {
		return firstDayOffset;
	}

	public int getDaysInMonth() {
		return daysInMonth;
	}

	/**
	 * Row of the day in the month grid, 0 for the week holding the 1st.
	 */
	public int getWeekRow(int day) {
		return (day - 1 + firstDayOffset) / 7;
	}

	/**
	 * Week rows of the month plus the header row.
	 */
	public int getRowCount() {
		// Example: offset 3 and 31 days give (3 + 31 + 6) / 7 = 5 week rows, plus 1 header row,
		// for 6 rows.
		return (firstDayOffset + daysInMonth + 6) / 7 + 1;
	}
}
