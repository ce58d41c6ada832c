/*
 * Retries the course request with the layout's stored offset, filters and sort, showing the
 * full-screen loading bar again; the page size passed is always 10.
 */
package com.lorrorex.mobile.view;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    final SearchCourseLayout owner;

    RetryClickListener2(SearchCourseLayout courseLayout) {
        this.owner = courseLayout;
    }

    @Override
    public void onClick(View view) {
        owner.loadCourses(10, owner.offset, true, owner.filterW,
                owner.filterX, owner.filterY, owner.filterZ, owner.sortField,
                owner.sortOrder);
    }
}
