/*
 * A mutable date holder. Nothing here checks ranges or works out weekDay from the date; weekDay
 * keeps its last set value. set and setDate(int, int, int) write only year, month and day, while
 * copyFrom and setDate(AgendaTimeFormatter) also copy weekDay. The static helpers format a Date
 * without using these fields.
 */
package com.lorrorex.mobile.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A calendar day (year, month 1..12, day, weekday 0..6 with Sunday 0) plus the time texts of the
 * agenda rows.
 */
public class AgendaTimeFormatter {

	private int year;

	private int month;

	private int day;

	private int weekDay;

	public AgendaTimeFormatter() {
	}

	public AgendaTimeFormatter(AgendaTimeFormatter other) {
		copyFrom(other);
	}

	/**
	 * weekDay stays 0 here until setWeekDay is called.
	 */
	public AgendaTimeFormatter(int year, int month, int day) {
		set(year, month, day);
	}

	public void set(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public void setDate(int year, int month, int day) {
		set(year, month, day);
	}

	public void copyFrom(AgendaTimeFormatter other) {
		set(other.year, other.month, other.day);
		this.weekDay = other.weekDay;
	}

	public void setDate(AgendaTimeFormatter other) {
		copyFrom(other);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(int weekDay) {
		this.weekDay = weekDay;
	}

	/**
	 * 12-hour clock time, e.g. 14:05 gives "2:05"; "" for no date.
	 */
	public static String formatTime(Date date) {
		if (date == null) {
			return "";
		}
		// h gives the hour from 1 to 12 without padding, so 00:30 becomes "12:30". A new formatter
		// per call avoids sharing a SimpleDateFormat, which is not thread-safe.
		return new SimpleDateFormat("h:mm", Locale.CHINA).format(date);
	}

	/**
	 * "上午" before noon, "下午" from noon on; "" for no date.
	 */
	public static String formatAmPm(Date date) {
		if (date == null) {
			return "";
		}
		// Pattern "a" with Locale.CHINA yields the Chinese morning or afternoon marker.
		return new SimpleDateFormat("a", Locale.CHINA).format(date);
	}
}
