/*
 * Lists the schedules of one student's class and labels each one as signed in, a makeup, not yet
 * due or missed. onCreate reads an OStudentVO extra for the class id, baby id and class name.
 * initViews finds the views and starts a request for finished schedules of that baby, passing the
 * response to CourseProgressDetailResponseHandler. ScheduleAdapter turns each OCourseScheduleVO
 * into a row and formats times with the outer activity's pattern, which includes seconds.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.common.vo.org.OStudentVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CourseProgressDetailListViewActivity extends Activity {
    private TextView courseText;

    ListView listView;

    ProgressBar progressBar;

    TextView noDataView;

    private Button backButton;

    private OStudentVO student;

    /**
     * ScheduleAdapter formats sign-in times with this pattern, not with its own minute-only field.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private long classId = 1;

    /**
     * Both defaults are replaced from the student extra in onCreate.
     */
    private long babyId = 55;

    ArrayList<OCourseScheduleVO> schedules = new ArrayList<OCourseScheduleVO>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.course_progress_detail_list_view);
        // The OStudentVO extra is required; if it is absent, the getClassId call throws.
        this.student = (OStudentVO) this.getIntent().getSerializableExtra("OStudentVO");
        this.classId = this.student.getClassId();
        this.babyId = this.student.getBabyId();
        this.initViews();
        this.bindListeners();
    }

    private void initViews() {
        this.backButton = (Button) this.findViewById(R.id.back_to);
        this.listView = (ListView) this.findViewById(R.id.list_view);
        this.courseText = (TextView) this.findViewById(R.id.course_txt);
        this.courseText.setText(this.student.getClassName());

        this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        this.noDataView = (TextView) this.findViewById(R.id.no_data_view);

        this.loadSchedules();
    }

    /**
     * 加载课程记录
     */
    private void loadSchedules() {
        // finishflag is fixed to true, and classId and babyId are substituted as decimal text.
        String url = "http://www.classhub.example/org/schedule/class/{classId}.do?finishflag=true&babyId={babyId}";
        url = url.replace("{classId}", "" + this.classId).replace("{babyId}", "" + this.babyId);

        HttpHelper.request(url, new CourseProgressDetailResponseHandler(this));
    }

    private void bindListeners() {
        this.backButton.setOnClickListener(new CourseProgressDetailCloseListener(this));
    }

    /**
     * Inner, non-static class, so rows can use the enclosing activity's dateFormat.
     */
    class ScheduleAdapter extends BaseAdapter {
        /**
         * ViewHolder.
         * 
         */
        private class ViewHolder {
            public TextView nameView;

            public TextView signTitleView;

            public TextView signTimeView;

        }

        private ArrayList<OCourseScheduleVO> schedules = new ArrayList<OCourseScheduleVO>();

        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        private LayoutInflater inflater;

        private Context context;

        private LorrorexApplication app;

        private long userId = 0; // userId

        /**
         * The context must be an Activity, because it is cast to one to reach the application. The
         * user id comes from the login info when present and from LorrorexUtils.getUserId
         * otherwise.
         */
        public ScheduleAdapter(final Context context, final ArrayList<OCourseScheduleVO> schedules) {
            this.context = context;
            this.schedules = schedules;
            this.app = (LorrorexApplication) ((Activity) context).getApplication();
            if (this.app.getLoginInfo() != null) {
                this.userId = this.app.getLoginInfo().getUserId();
            } else {
                this.userId = LorrorexUtils.getUserId(context);
            }
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.schedules.size();
        }

        @Override
        public Object getItem(final int position) {
            return this.schedules.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View v, final ViewGroup parent) {
            final OCourseScheduleVO vo = this.schedules.get(position);
            ViewHolder holder = null;
            if (v != null) {
                holder = (ViewHolder) v.getTag();
            } else {
                holder = new ViewHolder();

                v = this.inflater.inflate(R.layout.course_progress_detail_child_item, null);
                holder.nameView = (TextView) v.findViewById(R.id.schedule_name);
                holder.signTitleView = (TextView) v.findViewById(R.id.sign_title);
                holder.signTimeView = (TextView) v.findViewById(R.id.sign_time);
                v.setTag(holder);
            }

            // The label uses the schedule's times value, so times 3 shows as 第3次课.
            holder.nameView.setText("第" + vo.getTimes() + "次课");
            // The colour is reset on every bind because a recycled row may still carry the orange
            // of an earlier makeup row.
            holder.nameView.setTextColor(this.context.getResources().getColor(R.color.deepgray));
            // A null finish flag counts as unfinished.
            if ((null != vo.getFinishFlag()) && vo.getFinishFlag()) {
                holder.signTitleView.setText("签到时间");
                holder.signTitleView.setTextColor(this.context.getResources().getColor(R.color.lessblack));
                // The time is cleared first so a recycled row does not keep an old time when start
                // is null.
                holder.signTimeView.setText("");
                if (vo.getStart() != null) {
                    holder.signTimeView.setText(CourseProgressDetailListViewActivity.this.dateFormat.format(vo
                            .getStart()));
                } else {
                    if (vo.getStart() != null) {
                        holder.signTimeView.setText(CourseProgressDetailListViewActivity.this.dateFormat.format(vo
                                .getStart()));
                    }
                }

                // Finished rows marked as transfers replace the lesson number with 补课 in orange.
                if ((null != vo.getTransfer()) && vo.getTransfer()) {
                    holder.nameView.setText("补课");
                    holder.nameView.setTextColor(this.context.getResources().getColor(R.color.orange_red));
                }
            } else {
                // Unfinished rows compare the start with the current time in milliseconds. A start
                // still in the future shows 未到上课时间 in grey, and one already passed shows 未签到 in
                // orange. This branch needs a non-null start.
                final Date start = vo.getStart();
                final Date current = new Date();

                if (start.getTime() > current.getTime()) {
                    holder.signTitleView.setText("未到上课时间");
                    holder.signTitleView.setTextColor(this.context.getResources().getColor(R.color.lessblack));
                } else {
                    holder.signTitleView.setText("未签到");
                    holder.signTitleView.setTextColor(this.context.getResources().getColor(R.color.orange_red));
                }
                holder.signTimeView.setText("");
            }

            v.setTag(holder);
            return v;
        }
    }
}
