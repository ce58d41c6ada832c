/*
 * Shows one class's notices, class records or homework, chosen by the click_operator_type extra.
 * onCreate reads the schedule, class id and overdue flag from the launching intent.
 * loadNotifications then requests the matching list and hands the response to
 * ClassNotificationListHandler, and initViews sets the title and hides the content area when that
 * kind should not be visible yet. bindAdapter attaches the adapter for the same kind, backed by
 * one of three static timeline lists, and expands every group. clickOperatorType drives the URL,
 * the title and the adapter, so the three switch statements must stay in step.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.adapter.ClassRecordAdapter;
import com.lorrorex.mobile.adapter.TimelineAdapter;
import com.lorrorex.mobile.adapter.RecordExpandableAdapter;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 上课提醒
 * 
 */
public class ClassNotificationActivity extends Activity {
    private ExpandableListView listView;
    private Context context;
    private Button backButton;

    private static final int imageCount = 4;

    public static Bitmap cachedBitmap = null;

    /**
     * Static, so these lists outlive any one activity instance and are shared by all of them.
     * bindAdapter passes them straight to the adapters, so they must hold the wanted data before
     * it runs.
     */
    public static List<TimelineModel> noticeTimelines = new ArrayList<TimelineModel>();

    public static List<TimelineModel> recordTimelines = new ArrayList<TimelineModel>();

    public static List<TimelineModel> homeworkTimelines = new ArrayList<TimelineModel>();

    private RecordExpandableAdapter noticeAdapter;

    private ClassRecordAdapter recordAdapter;

    private TimelineAdapter homeworkAdapter;

    private LinearLayout contentLayout;

    private View historyLine;

    public static String cachedText = "";

    private TextView titleView;

    private TextView historyTitle;

    private OCourseScheduleVO schedule;

    private boolean classStarted = false;

    private boolean classOverdue = false;

    private long classId = 1;

    ProgressBar progressBar;

    TextView noDataView;

    /**
     * The default 1 is always overwritten in onCreate. Bundle.getInt returns 0 for a missing key,
     * so an intent without this extra takes the notice path.
     */
    int clickOperatorType = 1; // 1,课堂记录, 0,上课提醒,2,课后作业

    private ImageView[] imageViews = new ImageView[imageCount];

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras and a SCHEDULE_VO. Without extras, bundle.getInt throws.
        // Without the schedule, schedule.getStart() throws.
        Bundle bundle = getIntent().getExtras();
        schedule = (OCourseScheduleVO) this.getIntent().getSerializableExtra("SCHEDULE_VO");
        clickOperatorType = bundle.getInt("click_operator_type");
        // A missing CLASS_ID gives 0, and a missing CLASS_OVERDUE gives false.
        classId = bundle.getLong("CLASS_ID");
        classOverdue = bundle.getBoolean("CLASS_OVERDUE");
        // True when AppUtils.isSameDay holds for the schedule start. Record and homework content
        // stays hidden unless this or classOverdue is set.
        classStarted = AppUtils.isSameDay(schedule.getStart());

        this.setContentView(R.layout.class_notify_view);
        this.context = this;
        this.listView = (ExpandableListView) this.findViewById(R.id.expandlist);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        this.noDataView = (TextView) this.findViewById(R.id.no_data_view);
        // The request starts before initViews looks up the header views. initViews changes only
        // the header text and visibility, never listView.
        this.loadNotifications();
        this.initViews();
    }

    private void initViews() {
        this.backButton = (Button) this.findViewById(R.id.back_to);
        this.contentLayout = (LinearLayout) this.findViewById(R.id.notification_layout);
        this.historyLine = this.findViewById(R.id.history_line);
        this.titleView = (TextView) this.findViewById(R.id.title_view);
        this.historyTitle = (TextView) this.findViewById(R.id.history_title);

        // Type 0 hides the content only for overdue classes. Types 1 and 2 hide it unless the
        // class is overdue or today. For example, type 1 with a class tomorrow that is not overdue
        // ends up hidden, and the same class with type 0 stays visible.
        switch (this.clickOperatorType) {
        case 0: // 课前准备
            this.titleView.setText("课前通知");
            this.historyTitle.setText(this.schedule.getTitle());
            if (this.classOverdue) {
                this.contentLayout.setVisibility(View.GONE);
                this.historyLine.setVisibility(View.GONE);
            }
            break;
        case 1:// 课堂记录
            this.titleView.setText("课堂记录");
            this.historyTitle.setText(this.schedule.getTitle());
            if (!this.classOverdue && !this.classStarted) {
                this.contentLayout.setVisibility(View.GONE);
                this.historyLine.setVisibility(View.GONE);
            }
            break;
        case 2:// 课后作业
            this.titleView.setText("课后作业");
            this.historyTitle.setText(this.schedule.getTitle());
            if (!this.classOverdue && !this.classStarted) {
                this.contentLayout.setVisibility(View.GONE);
                this.historyLine.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }

        this.backButton.setOnClickListener(new ClassNotificationFinishListener(this));
    }

    /**
     * Picks the adapter by clickOperatorType and reads the matching static list. Any other type
     * leaves the previous adapter in place but still runs the expansion below.
     */
    final void bindAdapter() {

        switch (this.clickOperatorType) {
        case 0: // 课前准备
            this.noticeAdapter = new RecordExpandableAdapter(this.context, noticeTimelines);
            this.listView.setAdapter(this.noticeAdapter);
            break;
        case 1:// 课堂记录
            this.recordAdapter = new ClassRecordAdapter(this.context, recordTimelines);
            this.listView.setAdapter(this.recordAdapter);
            break;
        case 2:// 课后作业
            this.homeworkAdapter = new TimelineAdapter(this.context, homeworkTimelines);
            this.listView.setAdapter(this.homeworkAdapter);
            break;
        default:
            break;
        }

        // A null indicator removes the default expand arrow from each group row.
        this.listView.setGroupIndicator(null);
        this.listView.setSelection(0);

        // count is read once, while every group is still collapsed, so it equals the number of
        // groups. Reading it inside the loop would grow as children appear and index past the last
        // group.
        final int count = this.listView.getCount();
        for (int idx = 0; idx < count; idx++) {
            this.listView.expandGroup(idx);
        }
    }

    /**
     * 加载课程记录
     */
    private void loadNotifications() {
        // Unknown types fall back to the class-record endpoint, the same one as type 1.
        String url = "";
        switch (this.clickOperatorType) {
        case 0:
            url = "http://www.classhub.example/org/notice/class/{classId}.do?start={startdate}&end={enddate}";
            break;
        case 1:
            url = "http://www.classhub.example/org/classtrack/class/{classId}.do?start={startdate}&end={enddate}";
            break;
        case 2:
            url = "http://www.classhub.example/org/homework/class/{classId}.do?start={startdate}&end={enddate}";
            break;
        default:
            url = "http://www.classhub.example/org/classtrack/class/{classId}.do?start={startdate}&end={enddate}";
            break;
        }
        // Each placeholder is replaced with literal text. For classId 12 the path ends in 12.do,
        // and the query carries the fixed startDate and endDate.
        url = url.replace("{classId}", "" + this.classId).replace("{startdate}", this.startDate).replace(
                "{enddate}", this.endDate);

        HttpHelper.request(url, new ClassNotificationListHandler(this));
    }

    /**
     * Declared after loadNotifications but initialised when the instance is constructed, before
     * onCreate, so both dates are already set when the URL is built.
     */
    private String startDate = "2015-01-01";

    private String endDate = "2035-12-31";
}
