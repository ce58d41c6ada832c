/*
 * Shows per-class course counts for the user's registrations in a table whose right-hand columns
 * scroll sideways together. initViews resolves the user id and registers the header CHScrollView2
 * first. loadRegistrations then requests the data and passes the response to
 * CourseProgressListResponseHandler, and bindAdapter attaches StudentAdapter. Each newly inflated
 * row registers its own scroll view and is moved to the offset of the view registered just before
 * it. scrollOthers smooth-scrolls every registered view except titleScrollView to the same offset,
 * and scrollViews grows by one with each inflated row.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OStudentVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.view.CHScrollView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseProgressListViewActivity extends Activity {
    private StudentAdapter adapter;

    private ListView dataListView; // 列表

    public HorizontalScrollView titleScrollView;

    private ExpandableListView expandList;

    private Context context;

    private LinearLayout backLayout;

    ProgressBar progressBar;

    TextView noDataView;

    TextView retryView;

    private TextView titleView; // 列表标题

    private TextView subtitleView; // 子标题

    private LorrorexApplication app;

    private static final int LIST_TYPE_A = 2;

    private static final int LIST_TYPE_B = 3;

    /**
     * scrollViews.
     */
    protected List<CHScrollView2> scrollViews = new ArrayList<CHScrollView2>();

    /**
     * StudentAdapter stores these keys, but getView binds columns by their position in viewIds,
     * not by key.
     */
    private String[] columnKeys = {"title", "data_1", "data_2", "data_3", "data_4", "data_5", "data_6", "data_7",
            "data_8", "data_9"};

    private long userId = 0; // userId

    private String category = "course";

    List<OStudentVO> students = new ArrayList<OStudentVO>();

    protected View.OnClickListener clickHandler = new CourseProgressListToastClickListener(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_hlistview);
        this.initViews();
    }

    private void initViews() {
        this.app = (LorrorexApplication) this.getApplication();
        if (this.app.getLoginInfo() != null) {
            this.userId = this.app.getLoginInfo().getUserId();
        } else {
            this.userId = LorrorexUtils.getUserId(this);
        }
        this.backLayout = (LinearLayout) this.findViewById(R.id.ll_backup);
        this.context = this;
        this.expandList = (ExpandableListView) this.findViewById(R.id.expandlist);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        this.noDataView = (TextView) this.findViewById(R.id.no_data_view);
        this.retryView = (TextView) this.findViewById(R.id.retry);
        final CHScrollView2 headerScrollView = (CHScrollView2) this.findViewById(R.id.item_scroll_title); // 标题
        // The header is registered first, so rows inflated later copy their offset from it or from
        // the latest row.
        this.scrollViews.add(headerScrollView); // 标题滚动view(子项排列)
        this.dataListView = (ListView) this.findViewById(R.id.hlistview_scroll_list);
        this.loadRegistrations();
        this.backLayout.setOnClickListener(new CourseProgressListCloseListener(this));
        this.retryView.setOnClickListener(new CourseProgressListRetryListener(this));

    }

    /**
     * Package-visible so classes in this package can call it; onCreate reaches it through
     * initViews.
     */
    final void loadRegistrations() {
        String url = "http://www.classhub.example/org/regclassnum/baby.do?userId={userId}";
        url = url.replace("{userId}", "" + this.userId);
        HttpHelper.request(url, new CourseProgressListResponseHandler(this));
    }

    void bindAdapter(final List<OStudentVO> list) {
        // Eight view ids: index 0 is the class-name column and indexes 1 to 7 are the count
        // columns that getView fills.
        this.adapter = new StudentAdapter(this, list, R.layout.common_item_hlistview, this.columnKeys, new int[]{
                R.id.item_titlev, R.id.item_datav2, R.id.item_datav3, R.id.item_datav4, R.id.item_datav5,
                R.id.item_datav6, R.id.item_datav7, R.id.item_datav8,});
        this.dataListView.setAdapter(this.adapter);
    }

    /**
     * 注册滚动view
     */
    public void registerScrollView(final CHScrollView2 scrollView) {
        // If the last registered view is at offset 240, the new view is scrolled to 240. A zero
        // offset needs no post, because a freshly inflated scroll view starts at 0.
        if (!this.scrollViews.isEmpty()) {
            // 读取上一个滚动view的滚动位移,并使当前滚动view跳转到正确的位置(scroll_position)
            final int size = this.scrollViews.size();
            final int scroll_position = this.scrollViews.get(size - 1).getScrollX();
            if (scroll_position != 0) {
                // Posting to the list's message queue runs the scroll later on the UI thread,
                // after the current layout pass, instead of inside getView.
                this.dataListView.post(new ScrollToPositionRunnable(this, scrollView, scroll_position));
            }
        }
        this.scrollViews.add(scrollView);
    }

    /**
     * 滚动联动
     */
    public void scrollOthers(final int dx, final int dy, final int oldx, final int oldy) {
        // titleScrollView is compared by reference. While it is null, every registered view,
        // including the one that scrolled, gets smoothScrollTo(dx, dy). oldx and oldy are not
        // used.
        for (final CHScrollView2 chScrollView2 : this.scrollViews) {
            if (this.titleScrollView != chScrollView2) {
                chScrollView2.smoothScrollTo(dx, dy);
            }
        }
    }

    /**
     * 适配器
     */
    class StudentAdapter extends BaseAdapter {
        final CourseProgressListViewActivity activity = CourseProgressListViewActivity.this;

        private List<? extends Map<String, ?>> dataMaps;

        private List<OStudentVO> students;

        private Context context;

        private int layoutId;

        private String[] columnKeys;

        private int[] viewIds;

        public StudentAdapter(final Context context, final List<OStudentVO> dataMap, final int layoutId,
                final String[] columnKeys, final int[] viewIds) {
            this.context = context;
            this.students = dataMap;
            this.layoutId = layoutId;
            this.columnKeys = columnKeys;
            this.viewIds = viewIds;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            // 用一个数组来保存子项View(某个子项的右部分) views[column] [viewIds.length]
            // 用Adapter数据来构造子项的右部分
            final OStudentVO dataMap = this.students.get(position);

            View[] views = null;
            if (convertView == null) {
                // Only newly inflated rows register their scroll view, so each row view is added
                // to scrollViews once, however often it is recycled.
                convertView = LayoutInflater.from(this.context).inflate(this.layoutId, null);
                CourseProgressListViewActivity.this.registerScrollView((CHScrollView2) convertView
                        .findViewById(R.id.item_chscroll_scroll));
                views = new View[this.viewIds.length];
                for (int column = 0; column < this.viewIds.length; column++) {
                    final View view = convertView.findViewById(this.viewIds[column]);
                    views[column] = view;
                }
                convertView.setTag(views);
            }
            // The tag holds the row's view array, in viewIds order.
            views = (View[]) convertView.getTag();
            for (final View view : views) {
                // New listeners are attached on every bind, so a click on a recycled row carries
                // that row's current student.
                view.setOnClickListener(new StudentDetailClickListener(this, dataMap));
            }

            // The count columns are filled only when at least eight views exist, which the eight
            // ids passed in bindAdapter provide.
            if (views.length > 7) {
                ((TextView) views[0]).setText(dataMap.getClassName());
                final int regNum = dataMap.getRegScheduleNum();
                final int appointmentNum = dataMap.getArrScheduleNum();
                final int regClassNum = dataMap.getSchedulenum();
                final int schedulenumEmpty = dataMap.getSchedulenumEmpty();
                final int makeupnum = dataMap.getMakeupNum();
                // hadschedulenum is turned into text and parsed back into an int. With
                // hadschedulenum 5, makeup 2 and schedulenum 10, hadClassNum becomes 7 and
                // remainClassNum becomes 3.
                final String strHadschedulenum = dataMap.getHadschedulenum() + "";
                int hadClassNum = Integer.parseInt(strHadschedulenum);
                hadClassNum += (makeupnum == 0 ? 0 : makeupnum);
                final int remainClassNum = regClassNum - hadClassNum;

                ((TextView) views[1]).setText(regNum + "");
                ((TextView) views[2]).setText(appointmentNum + "");
                ((TextView) views[3]).setText(regClassNum + "");
                ((TextView) views[4]).setText(schedulenumEmpty + "");
                ((TextView) views[6]).setText(makeupnum + "");
                ((TextView) views[5]).setText(hadClassNum + "");
                ((TextView) views[7]).setText(remainClassNum + "");

                // Fewer than three remaining lessons, negative counts included, turn the class
                // name and the remainder orange. Otherwise both get the fixed colour value below,
                // so recycled rows lose an earlier orange.
                if (remainClassNum < 3) {
                    ((TextView) views[0]).setTextColor(this.context.getResources().getColor(R.color.orange_red));
                    ((TextView) views[7]).setTextColor(this.context.getResources().getColor(R.color.orange_red));
                } else {
                    ((TextView) views[0]).setTextColor(-16776943);
                    ((TextView) views[7]).setTextColor(-16776943);
                }
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return this.students.size();
        }

        @Override
        public Object getItem(final int position) {
            return this.students.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }
    }
}
