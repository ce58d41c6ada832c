/*
 * Shows the current user's homework history as an expandable timeline: each group is a
 * TimelineModel labelled by getTime, and each child is a homework entry with up to four image
 * thumbnails. onCreate resolves the user id, binds the views and calls loadMonths. loadMonths and
 * loadHomework send HTTP requests whose handlers receive this activity, and the package-visible
 * fields (months, timelines, startDate, endDate, the list and status views) are the state those
 * handlers and the click listeners share. showHomework binds timelines to a new HomeworkAdapter
 * and expands every group. showMonthPopup offers months in a drop-down that opens only once months
 * is set.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.common.vo.org.OClassHomeworkVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史作业Activity
 */
public class TimeLineHomeworkActivity extends Activity {
	/** 当前页面用户 */
	private long userId = 0;

	private LinearLayout backupLayout;
	private LinearLayout selectMonthLayout;
	private ImageView gotoTopView;
	private TextView selectButton;
	protected String[] months;
	private TextView timeText;
	private View topLine;
	private MonthAdapter monthAdapter;
	public List<TimelineModel> timelines = new ArrayList<TimelineModel>();
	ExpandableListView expandableList;
	HomeworkAdapter homeworkAdapter;
	Context context;
	ProgressBar progressBar;
	TextView noDataView;
	TextView retryView;
	private LorrorexApplication application;
	private LinearLayout popupLayout;
	private ListView monthList;
	PopupWindow monthPopup;
	/**
	 * Bounds of the homework query, inserted into the request URL as plain text by loadHomework.
	 */
	String startDate = "2015-01-01";
	String endDate = "2025-12-31";
	HashMap<String, List<TimelineModel>> homeworkByMonth = new HashMap<String, List<TimelineModel>>();
	TextView historyTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_line_record_activity);
		context = this;
		application = (LorrorexApplication) this.getApplication();
		// userId has to be set before loadMonths below, because that request's URL is built from
		// it.
		if(application.getLoginInfo() != null)
			userId = application.getLoginInfo().getUserId();
		else
			userId = LorrorexUtils.getUserId(this);

		backupLayout = (LinearLayout) findViewById(R.id.ll_backup);
		selectMonthLayout = (LinearLayout) findViewById(R.id.select_month);
		topLine = findViewById(R.id.top_line);
		gotoTopView = (ImageView) findViewById(R.id.iv_gotoTOP);
		selectButton = (TextView) findViewById(R.id.select_btn);
		timeText = (TextView) findViewById(R.id.time_text);
		historyTitle = (TextView) findViewById(R.id.history_title);

		expandableList = (ExpandableListView) this.findViewById(R.id.expandlist);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		noDataView = (TextView) this.findViewById(R.id.no_data_view);
		retryView = (TextView) this.findViewById(R.id.retry);
		
		timeText.setText("课后作业时光轴");
		historyTitle.setText("");

		this.loadMonths();

		// The progress bar is made visible right after the first request is sent, so it shows
		// while the response is pending.
		progressBar.setVisibility(View.VISIBLE);
		// 滚动至第一条数据
		gotoTopView.setOnClickListener(new TimeLineHomeworkScrollToTopListener(this));
		// 关闭历史记录
		backupLayout.setOnClickListener(new TimeLineHomeworkCloseListener(this));
		// 选择月份
		selectButton.setOnClickListener(new SelectMonthClickListener(this));
		// 重新加载
		retryView.setOnClickListener(new TimeLineHomeworkRetryListener(this));
	}

	/**
	 * Groups are TimelineModel objects and children are the entries of each group's getVos(). Each
	 * entry is re-parsed into an OClassHomeworkVO when its row is drawn.
	 */
	class HomeworkAdapter extends BaseExpandableListAdapter {
		Context context;
		private LayoutInflater inflater = null;
		protected ImageLoader imageLoader = ImageLoader.getInstance();
		/** 显示图片的配置 */
		DisplayImageOptions displayOptions;
		private List<TimelineModel> timelines = new ArrayList<TimelineModel>();
		private HashMap<Integer, String[]> dateFormatCache = new HashMap<Integer, String[]>();
		private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");


		public HomeworkAdapter(Context context, List<TimelineModel> timelines) {
			// The caller's list is stored by reference, not copied, so the adapter reads the
			// activity's timelines list directly.
			this.timelines = timelines;
			displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_image) // 默认显示图片
					.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY) // 设置适应的图片大小
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
			this.context = context;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getGroupCount() {
			return timelines.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// A group whose vos is null counts as having zero children, so it still renders as an
			// empty header.
			return timelines.get(groupPosition).getVos() == null
					?0:timelines.get(groupPosition).getVos().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return timelines.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// There is no null check here; callers must stay within getChildrenCount, which
			// reports zero for a null vos.
			return timelines.get(groupPosition).getVos().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions and change whenever the data shifts, so the list is told not
			// to rely on them.
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// A holder is created on every call and never stored as a tag, so it only serves as a
			// local here.
			GroupViewHolder groupViewHolder = new GroupViewHolder();
			if(convertView == null)
				convertView = inflater.inflate(R.layout.record_group_item, null);
			groupViewHolder.monthName = (TextView) convertView.findViewById(R.id.month_name);
			groupViewHolder.monthName.setText(this.timelines.get(groupPosition).getTime());
			// The row's selected state follows whether its group is expanded.
			if(isExpanded) {
				convertView.setSelected(true);
			} else {
				convertView.setSelected(false);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			ChildViewHolder childViewHolder = null;
			// The child object is converted with toString and parsed as JSON, so this works only
			// when that string is the JSON of a homework entry.
			OClassHomeworkVO vo = JSON.parseObject(getChild(groupPosition, childPosition).toString(), OClassHomeworkVO.class);
			// A recycled row reuses the holder tagged on it. A new row is inflated, its views are
			// looked up once, and the holder is tagged on.
			if(convertView != null) {
				childViewHolder = (ChildViewHolder) convertView.getTag();
			} else {
				childViewHolder = new ChildViewHolder();
				convertView = inflater.inflate(R.layout.record_child_item, null);
				childViewHolder.firstLine = (FrameLayout) convertView.findViewById(R.id.first_line);
				childViewHolder.dayView = (TextView) convertView.findViewById(R.id.day_view);
				childViewHolder.recordDate = (TextView) convertView.findViewById(R.id.record_date);
				childViewHolder.recordContent = (TextView) convertView.findViewById(R.id.record_content);
				childViewHolder.userName = (TextView) convertView.findViewById(R.id.user_name);

				childViewHolder.thumbLayout = (RelativeLayout)convertView.findViewById(R.id.subject_item_layout_image_thumber);
				childViewHolder.pic1View = (ImageView) convertView.findViewById(R.id.pic_view_1);
				childViewHolder.pic2View = (ImageView) convertView.findViewById(R.id.pic_view_2);
				childViewHolder.pic3View = (ImageView) convertView.findViewById(R.id.pic_view_3);
				childViewHolder.pic4View = (ImageView) convertView.findViewById(R.id.pic_view_4);

				childViewHolder.statusView = (TextView) convertView.findViewById(R.id.status_txv);
				childViewHolder.optView = (TextView) convertView.findViewById(R.id.opt_txv);
				convertView.setTag(childViewHolder);
			}
			// Placeholder only. At position 0 the condition below short-circuits and never reads
			// its class id.
			OClassHomeworkVO formerVo = new OClassHomeworkVO();
			if(childPosition > 0) {
				formerVo = JSON.parseObject(getChild(groupPosition, childPosition - 1).toString(), OClassHomeworkVO.class);
			}
			//如果是连续同一节课的两条作业，第一行时间内容隐藏
			if(childPosition == 0 || !formerVo.getClassid().equals(vo.getClassid())) {
				childViewHolder.firstLine.setVisibility(View.VISIBLE);
				childViewHolder.dayView.setText(vo.getClassName() + " " + vo.getScheduleName());
			} else {
				childViewHolder.firstLine.setVisibility(View.GONE);
			}
			childViewHolder.userName.setText(vo.getTeacherName());
			childViewHolder.recordDate.setText(dateFormat.format(vo.getNoticeTime()));
			childViewHolder.recordContent.setText(vo.getContent());
			// Status and operation labels are hidden on every homework row.
			childViewHolder.optView.setVisibility(View.GONE);
			childViewHolder.statusView.setVisibility(View.GONE);

			//加载图片
			String homeworkPics = vo.getFilekeys();
			// The file keys form a comma-separated string. "k1,k2" gives two keys, while an empty
			// string gives one empty element, which is why the first element is checked below.
			String[] homeworkPic = vo.getFilekeys().split(",");
			int imageCount = homeworkPic.length;
			// Each nesting level shows its own thumbnail and hides the ones after it, so a
			// recycled row that held more images keeps no stale thumbnails. Only the first four
			// keys are ever displayed.
			if(imageCount > 0 && !"".equals(homeworkPic[0])) {
				childViewHolder.thumbLayout.setVisibility(View.VISIBLE);
				childViewHolder.pic1View.setVisibility(View.VISIBLE);
				childViewHolder.pic2View.setVisibility(View.GONE);
				childViewHolder.pic3View.setVisibility(View.GONE);
				childViewHolder.pic4View.setVisibility(View.GONE);
				// The image URL is a fixed base with the file key appended.
				String imageUrl = "http://files.school-app.example/image/10017/" + homeworkPic[0];
				imageLoader.displayImage(imageUrl, childViewHolder.pic1View, displayOptions);
				// Each listener gets the adapter, the raw key string and the split array.
				childViewHolder.pic1View.setOnClickListener(new TimeLineHomeworkOpenPhotoAt0Listener(this, homeworkPics, homeworkPic));
				if(imageCount > 1) {
					childViewHolder.pic2View.setVisibility(View.VISIBLE);
					childViewHolder.pic3View.setVisibility(View.GONE);
					childViewHolder.pic4View.setVisibility(View.GONE);
					imageUrl = "http://files.school-app.example/image/10017/" + homeworkPic[1];
					imageLoader.displayImage(imageUrl, childViewHolder.pic2View, displayOptions);
					childViewHolder.pic2View.setOnClickListener(new TimeLineHomeworkOpenPhotoAt1Listener(this, homeworkPics, homeworkPic));
					if(imageCount > 2) {
						childViewHolder.pic3View.setVisibility(View.VISIBLE);
						childViewHolder.pic4View.setVisibility(View.GONE);
						imageUrl = "http://files.school-app.example/image/10017/" + homeworkPic[2];
						imageLoader.displayImage(imageUrl, childViewHolder.pic3View, displayOptions);
						childViewHolder.pic3View.setOnClickListener(new TimeLineHomeworkOpenPhotoAt2Listener(this, homeworkPics, homeworkPic));
						if(imageCount > 3) {
							childViewHolder.pic4View.setVisibility(View.VISIBLE);
							imageUrl = "http://files.school-app.example/image/10017/" + homeworkPic[3];
							imageLoader.displayImage(imageUrl, childViewHolder.pic4View, displayOptions);
							childViewHolder.pic4View.setOnClickListener(new TimeLineHomeworkOpenPhotoAt3Listener(this, homeworkPics, homeworkPic));
						}
					}
				}
			} else {
				// With no keys, the whole thumbnail area is hidden.
				childViewHolder.thumbLayout.setVisibility(View.GONE);
			}
			convertView.setTag(childViewHolder);
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Children are not selectable as list items; taps reach only the image views' own
			// listeners.
			return false;
		}

		private class GroupViewHolder {
			TextView monthName;
		}

		private class ChildViewHolder {
			public FrameLayout firstLine;
			public TextView dayView;
			public TextView recordDate;
			public TextView recordContent;
			public TextView userName;
			public TextView statusView;
			public TextView optView;

			//图片
			public RelativeLayout thumbLayout;
			public ImageView pic1View;
			public ImageView pic2View;
			public ImageView pic3View;
			public ImageView pic4View;
		}

	}

	/**
	 * 显示月份选择弹窗
	 * @param width
	 * @param height
	 */
	protected void showMonthPopup(int width, int height) {
		// Without months, only a toast is shown and no popup is built, which also keeps
		// MonthAdapter from reading a null array.
		if(months==null){
			ToastUtil.show(context,"没有获取月份数据，请检查网络。", Toast.LENGTH_SHORT, Gravity.CENTER);
			return;
		}
		// A new layout, list and adapter are inflated on every call.
		popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_order_list, null);
		monthList = (ListView) popupLayout.findViewById(R.id.rootcategory);
		monthAdapter = new MonthAdapter();
		monthList.setAdapter(monthAdapter);

		// The popup is created only once, a third of the given width wide and focusable. Setting a
		// background drawable lets outside touches dismiss it.
		if(monthPopup == null) {
			monthPopup = new PopupWindow(popupLayout, width / 3, height, true);
			monthPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		// The call toggles the popup. With a width of 1080 it is 360 wide and drops down below
		// topLine at an x offset of 720, against the right edge.
		if(monthPopup.isShowing()) {
			monthPopup.dismiss();
		} else {
			monthPopup.showAsDropDown(topLine, width * 2 / 3, 0);
		}

		monthPopup.update();
		// 当监测到手机点击事件时，隐藏popup
		popupLayout.setOnTouchListener(new TimeLineHomeworkTouchDismissListener(this));
		monthList.setOnItemClickListener(new TimeLineHomeworkMonthClickListener(this));

	}

	private class MonthAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Safe to read because showMonthPopup returns early while months is null.
			return months.length;
		}

		@Override
		public Object getItem(int position) {
			// getItem returns null and every id is 0, so a clicked month can be found only by its
			// position in months.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MonthViewHolder monthViewHolder = null;
			if(convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.record_month_item, null);
				monthViewHolder = new MonthViewHolder();
				monthViewHolder.monthName = (TextView) convertView.findViewById(R.id.month_name);
				convertView.setTag(monthViewHolder);
			} else {
				monthViewHolder = (MonthViewHolder)convertView.getTag();
			}
			monthViewHolder.monthName.setText(months[position]);
			return convertView;
		}

		class MonthViewHolder {
			TextView monthName;
		}
	}

	final void loadMonths() {
		// Asks for the months that have homework for this user; the handler receives this
		// activity.
		String url = "http://www.school-app.example/org/homework/usermonth/{userId}.do".replace("{userId}", userId + "");
		HttpHelper.request(url, new TimeLineHomeworkMonthsHandler(this));
	}

	final void showHomework() {
		// The adapter wraps the shared timelines list, so that list must hold the data before this
		// call.
		homeworkAdapter =new HomeworkAdapter(context, timelines);
		expandableList.setAdapter(homeworkAdapter);
		expandableList.setGroupIndicator(null);
		expandableList.setSelection(0);
		// No group is expanded yet, so this equals the group count, and it is read once before
		// groups start expanding.
		int count = expandableList.getCount();
		// 展开所有组
		for (int i = 0; i < count; i++) {
			expandableList.expandGroup(i);
		}
	}

	final void loadHomework() {
		// userId, startDate and endDate are substituted into the URL in turn, so changing either
		// date field before this call changes the requested range.
		String url = "http://www.school-app.example/org/homework/user/{userId}.do?start={startdate}&end={enddate}"
				.replace("{userId}", userId + "").replace("{startdate}", startDate).replace("{enddate}",
						endDate);
		HttpHelper.request(url, new TimeLineHomeworkRecordsHandler(this));
	}

}
