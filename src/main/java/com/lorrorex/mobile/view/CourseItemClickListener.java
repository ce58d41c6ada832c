/*
 * Handles a tap on the course list. It stops the home carousel and stores the entry at the tapped
 * position of orgList as the application's current course. It then broadcasts go_course_info_view
 * for a receiver to act on.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.mobile.LorrorexApplication;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
	final HomeView searchView;

	CourseItemClickListener(HomeView searchView) {
		this.searchView = searchView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clearing the flag lets the carousel loop exit after its current sleep.
		searchView.autoScroll = false;
		((LorrorexApplication) searchView.activity.getApplication()).setCurrentCourse((CourseVO) searchView.orgList.get(position));
		Intent intent = new Intent("go_course_info_view");
		searchView.activity.sendBroadcast(intent);
		}
}
