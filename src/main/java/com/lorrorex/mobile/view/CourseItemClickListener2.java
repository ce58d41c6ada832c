/*
 * Opens the class schedule for a tapped search result: the entry at the tapped position is handed
 * to the activity as a PlinItem, then showClassSchedule runs.
 */
package com.lorrorex.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import com.lorrorex.mobile.parser.PlinItem;

class CourseItemClickListener2 implements AdapterView.OnItemClickListener {
    final SearchResultView owner;

    CourseItemClickListener2(SearchResultView resultView) {
        this.owner = resultView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes resultList directly, so that list must stay in step with the rows
        // the adapter shows.
        owner.activity.setProgressInfo((PlinItem) owner.resultList.get(position));
        owner.activity.showClassSchedule();
    }
}
