/*
 * ArrayList of Event objects; unlike the sibling lists, it is not marked Entity.
 */
package com.lorrorex.mobile.model;

import java.util.ArrayList;

public class EventList extends ArrayList<Event> {
	private static final long serialVersionUID = 1L;

}
