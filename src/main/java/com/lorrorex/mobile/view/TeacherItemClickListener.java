/*
 * On a list row tap, it sets the TeacherVO at that position in the owner's teacherList on the
 * activity and asks the activity to show the search result. The position must be a valid index
 * into teacherList.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.common.vo.ec.TeacherVO;

class TeacherItemClickListener implements AdapterView.OnItemClickListener {
	final TeacherListView owner;

	TeacherItemClickListener(TeacherListView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.activity.setTeacher((TeacherVO) owner.teacherList.get(position));
		owner.activity.showSearchResult();
	}

}
