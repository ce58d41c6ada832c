/*
 * Holds a start and end time with a title, place and note, all set by the single constructor and
 * changeable through setters.
 */
package com.lorrorex.mobile.model;

import java.util.Date;

public class Event {

	/**
	 * Dates are stored as passed, not copied, so changing a passed Date later also changes this
	 * event's time.
	 */
	private Date start;
	
	private Date end;
	
	private String title;
	
	private String place;
	
	private String note;

	public Event(Date start, Date end, String title, String place, String note) {
		this.start = start;
		this.end = end;
		this.title = title;
		this.place = place;
		this.note = note;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	
}
