/*
 * Shows the current user's classmates in an expandable list. onCreate resolves the user id, finds
 * the views and starts a request whose path carries that id, handing the response to
 * ClassmatesContactResponseHandler. bindContacts wraps a given timeline list in
 * StudentContactAdapter2 and expands every group. The back area is wired to
 * ClassmatesContactFinishListener.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.adapter.StudentContactAdapter2;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 同班同学
 * 
 */
public class ClassmatesContactActivity extends Activity {
    private StudentContactAdapter2 contactAdapter;

    private ExpandableListView listView;

    private Context context;

    private LinearLayout backLayout;

    ProgressBar progressBar;

    TextView noDataView;

    private LorrorexApplication app;

    private long userId = 0; // userId

    /**
     * bindContacts takes its own list parameter with the same name, which shadows this field, so
     * it never reads the field.
     */
    List<TimelineModel> timelines = new ArrayList<TimelineModel>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = (LorrorexApplication) this.getApplication();
        // Login info wins when present; otherwise the id comes from LorrorexUtils.getUserId.
        if (this.app.getLoginInfo() != null) {
            this.userId = this.app.getLoginInfo().getUserId();
        } else {
            this.userId = LorrorexUtils.getUserId(this);
        }

        this.setContentView(R.layout.student_contact_activity);
        this.backLayout = (LinearLayout) this.findViewById(R.id.ll_backup);
        this.context = this;
        this.listView = (ExpandableListView) this.findViewById(R.id.expandlist);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        this.noDataView = (TextView) this.findViewById(R.id.no_data_view);
        // The request starts before the back listener is set; both happen after every view lookup.
        this.loadClassUsers();
        this.backLayout.setOnClickListener(new ClassmatesContactFinishListener(this));
    }

    /**
     * Package-visible so other classes in this package can call it. The list passed in becomes the
     * adapter's data.
     */
    final void bindContacts(final List<TimelineModel> timelines) {
        this.contactAdapter = new StudentContactAdapter2(this.context, timelines);
        this.listView.setAdapter(this.contactAdapter);
        this.listView.setGroupIndicator(null);
        this.listView.setSelection(0);

        // The count is taken before any group is expanded, so it matches the group count, and the
        // loop opens every group.
        final int count = this.listView.getCount();
        for (int idx = 0; idx < count; idx++) {
            this.listView.expandGroup(idx);
        }
    }

    /**
     * 同班同学
     */
    private void loadClassUsers() {
        String url = "http://www.classhub.example/org/student/find/classuser/{userId}.do";
        // The id is written as plain decimal text into the path.
        url = url.replace("{userId}", "" + this.userId);
        HttpHelper.request(url, new ClassmatesContactResponseHandler(this));
    }

}
