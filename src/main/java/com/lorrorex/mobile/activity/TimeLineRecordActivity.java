/*
 * Shows a user's class-track records as an expandable timeline, with a popup for choosing a month.
 * onCreate resolves the user id and binds the views. It then requests the month list and wires
 * separate listener classes for back, scroll-to-top, month selection and retry.
 * TimeLineRecordMonthsHandler and TimeLineRecordListHandler receive the two server replies.
 * refreshTimeline rebuilds the list from the timelines field, and loadTimeline requests records
 * between startDate and endDate. TimelineAdapter turns each TimelineModel into a group and each of
 * its vos entries into a child row with up to four thumbnails.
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
import com.lorrorex.common.vo.org.OClassTrackVO;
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

public class TimeLineRecordActivity extends Activity {

	/**
	 * 返回
	 */
	private LinearLayout backupLayout;

	/**
	 * 选择月份
	 */
	private LinearLayout selectMonthLayout;

	/**
	 * 顶部横线（月份popup从这里弹出）
	 */
	private View topLine;

	/**
	 * 月份选择
	 */
	private TextView selectButton;

	/**
	 * 回到顶部
	 */
	private ImageView gotoTopView;

	/**
	 * 标题：上课记录时光轴
	 */
	private TextView timeText;

	/**
	 * Cleared to an empty string in onCreate.
	 */
	TextView historyTitle;

	// Member Variables.
	private LorrorexApplication app;
	/**
	 * Set to this activity in onCreate and used to inflate popup rows and build the timeline
	 * adapter.
	 */
	Context context;
	/**
	 * Stays 0 until onCreate resolves it; it is spliced into both request URLs, so requests made
	 * before onCreate would use 0.
	 */
	private long userId = 0;

	// 展开的可折叠列表.
	ExpandableListView expandableList;

	// 时光轴adapter.
	TimelineAdapter timelineAdapter;

	// 月份数据.
	protected String[] months;

	// 记录开始日期
	String startDate = "2015-01-01";
	// 记录结束日期
	String endDate = "2025-12-31";

	// PopupWindowLayout.
	private LinearLayout popupLayout;

	// PopupWindow.
	PopupWindow monthPopup;

	// 月份列表.
	private ListView popupListView;

	// 内容为空.
	TextView noDataView;

	// 数据加载中.
	ProgressBar progressBar;

	// 重试.
	TextView retryView;

	HashMap<String, List<TimelineModel>> scheduleCache = new HashMap<String, List<TimelineModel>>();
	/**
	 * 时间轴数据源
	 */
	public List<TimelineModel> timelines = new ArrayList<TimelineModel>();

	/**
	 * 月份适配器
	 */
	private MonthAdapter monthAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_line_record_activity);

		context = this;
		// The user id comes from the application's login info when it has one, otherwise from
		// LorrorexUtils.
		app = (LorrorexApplication) getApplication();
		if (app.getLoginInfo() != null) {
			userId = app.getLoginInfo().getUserId();
		} else {
			userId = LorrorexUtils.getUserId(this);
		}

		backupLayout = (LinearLayout) findViewById(R.id.ll_backup);
		selectMonthLayout = (LinearLayout) findViewById(R.id.select_month);
		topLine = findViewById(R.id.top_line);
		selectButton = (TextView) findViewById(R.id.select_btn);
		gotoTopView = (ImageView) findViewById(R.id.iv_gotoTOP);
		timeText = (TextView) findViewById(R.id.time_text);
		historyTitle = (TextView) findViewById(R.id.history_title);
		expandableList = (ExpandableListView) findViewById(R.id.expandlist);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataView = (TextView) findViewById(R.id.no_data_view);
		retryView = (TextView) findViewById(R.id.retry);

		timeText.setText("上课记录时光轴");
		historyTitle.setText("");
		// The month list is requested first; the month popup refuses to open until months is
		// non-null.
		loadMonths();
		// Shown while the first request is pending.
		progressBar.setVisibility(View.VISIBLE);

		backupLayout.setOnClickListener(new TimeLineRecordFinishListener(this));

		gotoTopView
				.setOnClickListener(new TimeLineRecordScrollTopListener(this));

		selectButton
				.setOnClickListener(new TimeLineRecordSelectMonthListener(this));

		retryView.setOnClickListener(new TimeLineRecordShowListListener(this));
	}

	/**
	 * 展开或收起月份popup
	 */
	protected void showMonthPopup(int width, int height) {
		// months stays null until a reply fills it, so before then a toast asks the user to check
		// the network instead of opening the popup.
		if (months != null) {
			popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.popup_order_list, null);

			popupListView = (ListView) popupLayout
					.findViewById(R.id.rootcategory);
			// A fresh list view and MonthAdapter are inflated on every call.
			monthAdapter = new MonthAdapter();
			popupListView.setAdapter(monthAdapter);

			// 创建一个PopuWidow对象
			if (monthPopup == null) {
				// The popup is one third of the given width; for example, width 1080 gives 360
				// pixels. It is focusable, and the background drawable lets a touch outside it
				// close it.
				monthPopup = new PopupWindow(popupLayout, width / 3, height,
						true);
				monthPopup.setBackgroundDrawable(new BitmapDrawable());
			}

			// A second call while the popup is showing acts as a toggle and closes it.
			if (monthPopup.isShowing()) {
				monthPopup.dismiss();
			} else {
				// Offsetting by two thirds of the width right-aligns the popup under topLine: with
				// width 1080 the x offset is 720, and 720 + 360 = 1080.
				monthPopup.showAsDropDown(topLine, width * 2 / 3, 0);
			}

			monthPopup.update();

			popupLayout
					.setOnTouchListener(new TimeLineRecordDismissTouchListener(
							this));

			popupListView.setOnItemClickListener(new MonthItemClickListener(
					this));
		} else {
			ToastUtil.show(context, "没有获取月份数据，请检查网络。", Toast.LENGTH_SHORT,
					Gravity.CENTER);
		}
	}

	/**
	 * 加载月份数据
	 */
	final void loadMonths() {
		// userId is substituted into the path and the reply goes to TimeLineRecordMonthsHandler.
		HttpHelper
				.get("http://www.school-app.example/org/classtrack/usermonth/{userId}.do"
								.replace("{userId}", userId + ""),
						new TimeLineRecordMonthsHandler(this));
	}

	/**
	 * 刷新时光轴列表
	 */
	final void refreshTimeline() {
		// A new adapter over the current timelines list is built on each call, so the screen shows
		// whatever timelines holds at that moment.
		timelineAdapter = new TimelineAdapter(context, timelines);

		expandableList.setAdapter(timelineAdapter);
		expandableList.setGroupIndicator(null); // 去掉分组指示器
		// Scrolls back to the first row after the data is replaced.
		expandableList.setSelection(0);
		// 将所有父项都展开
		int len = expandableList.getCount();
		// len is read before any group is expanded, so on a fresh adapter it equals the group
		// count, and each index from 0 to len - 1 is a group.
		for (int i = 0; i < len; i++) {
			expandableList.expandGroup(i);
		}
	}

	/**
	 * 加载上课记录
	 */
	final void loadTimeline() {
		// Both date bounds and the user id are substituted into the query string; the reply goes
		// to TimeLineRecordListHandler.
		HttpHelper
				.get(
						"http://www.school-app.example/org/classtrack/user/{userId}.do?start={startdate}&end={enddate}"
										.replace("{userId}", userId + "")
										.replace("{startdate}", startDate)
										.replace("{enddate}", endDate),
						new TimeLineRecordListHandler(this));
	}

	/**
	 * Backs the month popup with one row per entry of months, keeping a view holder in each row's
	 * tag. getItem and getItemId return placeholders, so a row's month has to be read from months
	 * by position.
	 */
	private class MonthAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// months is non-null here because showMonthPopup creates this adapter only in that
			// case.
			return months.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			MonthViewHolder holder;

			// Recycled rows reuse the holder from the tag instead of looking the text view up
			// again.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.record_month_item, null);
				holder = new MonthViewHolder();
				holder.monthName = (TextView) view
						.findViewById(R.id.month_name);
				view.setTag(holder);
			} else {
				holder = (MonthViewHolder) view.getTag();
			}

			holder.monthName.setText(months[position]);

			return view;
		}

		class MonthViewHolder {
			TextView monthName;
		}

	}

	/**
	 * 时间轴适配器.
	 */

	class TimelineAdapter extends BaseExpandableListAdapter {
		final TimeLineRecordActivity activity = TimeLineRecordActivity.this;

		private LayoutInflater inflater = null;

		/**
		 * The shared ImageLoader singleton used for every thumbnail in the timeline.
		 */
		protected ImageLoader imageLoader = ImageLoader
				.getInstance();

		/**
		 * 时间轴数据
		 */
		private List<TimelineModel> items = new ArrayList<TimelineModel>();

		private HashMap<Integer, String[]> imageKeysCache = new HashMap<Integer, String[]>();

		/**
		 * 时间格式： 年-月-日 时:分.
		 */
		private SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");

		/**
		 * 显示图片options.
		 */
		DisplayImageOptions displayOptions;

		/**
		 * Shadows the activity's context field: the inflater comes from this one, while
		 * getChildView reads the activity's through TimeLineRecordActivity.this.
		 */
		Context context;

		public TimelineAdapter(Context context, List<TimelineModel> timelines) {
			// The adapter holds the caller's list itself, not a copy, so it sees later changes
			// made to that same list.
			items = timelines;
			// Empty URIs show default_image and failed loads show ic_launcher; images are cached
			// in memory and on disk, decoded as RGB_565 and faded in over 300 ms.
			displayOptions = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.ic_launcher)
					.cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
					.build();
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getGroupCount() {
			return items.size();
		};

		@Override
		public int getChildrenCount(int groupPosition) {
			// A group whose vos is null reports 0 children, so getChild is never asked for that
			// group's entries.
			return items.get(groupPosition).getVos() == null ? 0 : items.get(
					groupPosition).getVos().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return items.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return items.get(groupPosition).getVos().get(childPosition);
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
			// IDs are plain positions, which change when the data changes, so they are not stable.
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {

			// A new holder is made on every call and the text view is looked up again, so group
			// rows do not use view tags.
			GroupViewHolder holder = new GroupViewHolder();

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.record_group_item,
						null);
			}
			holder.monthName = (TextView) convertView
					.findViewById(R.id.month_name);
			holder.monthName.setText(items.get(groupPosition).getTime());

			// The selected state mirrors expansion so the group layout can style open groups
			// differently.
			if (isExpanded) {
				convertView.setSelected(true);
			} else {
				convertView.setSelected(false);
			}

			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition,
				final int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			ChildViewHolder holder = null;

			// Each child is held as a generic object; its toString text is parsed by fastjson into
			// an OClassTrackVO on every bind.
			OClassTrackVO vo = JSON.parseObject(
					getChild(groupPosition, childPosition).toString(),
					OClassTrackVO.class);

			// A recycled row brings its holder in the tag; a new row inflates the layout and looks
			// up every view once.
			if (convertView != null) {
				holder = (ChildViewHolder) convertView.getTag();
			} else {
				holder = new ChildViewHolder();
				convertView = inflater.inflate(R.layout.record_child_item, null);
				holder.firstLine = (FrameLayout) convertView
						.findViewById(R.id.first_line);
				holder.dayView = (TextView) convertView
						.findViewById(R.id.day_view);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.record_date);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.record_content);
				holder.userNameView = (TextView) convertView
						.findViewById(R.id.user_name);
				holder.imageLayout = (RelativeLayout) convertView
						.findViewById(R.id.subject_item_layout_image_thumber);
				holder.picView1 = (ImageView) convertView
						.findViewById(R.id.pic_view_1);
				holder.picView2 = (ImageView) convertView
						.findViewById(R.id.pic_view_2);
				holder.picView3 = (ImageView) convertView
						.findViewById(R.id.pic_view_3);
				holder.picView4 = (ImageView) convertView
						.findViewById(R.id.pic_view_4);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.status_txv);
				holder.optView = (TextView) convertView
						.findViewById(R.id.opt_txv);
				convertView.setTag(holder);
			}

			OClassTrackVO item = new OClassTrackVO();
			// For rows after the first, the previous child is parsed too so the two class ids can
			// be compared.
			if (childPosition > 0) {
				item = JSON.parseObject(
						getChild(groupPosition, childPosition - 1).toString(),
						OClassTrackVO.class);
			}

			// The header line with class and schedule name starts each run of records sharing a
			// classid; for example, classids A, A, B show headers on rows 0 and 2.
			if (childPosition == 0 || !item.getClassid().equals(vo.getClassid())) {
				holder.firstLine.setVisibility(View.VISIBLE);
				holder.dayView.setText(vo.getClassName() + " "
						+ vo.getScheduleName());
			} else {
				holder.firstLine.setVisibility(View.GONE);
			}

			holder.userNameView.setText(vo.getTeacherName());
			// Formatted as year-month-day hour:minute, for example 2015-03-08 14:30.
			holder.dateView.setText(dateFormat.format(vo.getTrackTime()));
			holder.contentView.setText(vo.getContent());
			holder.optView
			.setBackground(TimeLineRecordActivity.this.context.getResources().getDrawable(R.drawable.ic_share));

			// 显示图片（最多4张）.
			String fileKeys = vo.getFilekeys();
			// Filekeys is a comma-separated list: "a,b" gives two keys, while an empty string
			// gives one empty element, which the check below treats as no images.
			String[] keys = fileKeys.split(",");
			int keyLength = keys.length;

			if (keyLength > 0 && !"".equals(keys[0])) {
				// Every image view is reset before filling because a recycled row may still show
				// the pictures of an earlier record.
				holder.imageLayout.setVisibility(View.VISIBLE);
				holder.picView1.setVisibility(View.VISIBLE);
				holder.picView2.setVisibility(View.GONE);
				holder.picView3.setVisibility(View.GONE);
				holder.picView4.setVisibility(View.GONE);

				// Each thumbnail URL is the fixed media image path followed by one file key.
				String url1 = "http://media.school-app.example/image/10017/"
						+ keys[0];
				imageLoader.displayImage(url1, holder.picView1,
						displayOptions);

				// The date text gets its track click listener only when the record has images.
				holder.dateView
						.setOnClickListener(new TimeLineTrackClickListener(
								this, vo));

				// photo 0
				holder.picView1.setOnClickListener(new TimeLinePhotoClickListenerPosition0(this,fileKeys, keys));

				// Each nesting level reveals one more thumbnail; for example, three keys show
				// views 1 to 3 and hide view 4, and keys after the fourth are never displayed.
				if (keyLength > 1) {
					holder.picView2.setVisibility(View.VISIBLE);
					holder.picView3.setVisibility(View.GONE);
					holder.picView4.setVisibility(View.GONE);
					// 显示第2张图
					String url2 = "http://media.school-app.example/image/10017/"
							+ keys[1];
					imageLoader.displayImage(url2, holder.picView2,
							displayOptions);

					holder.picView2.setOnClickListener(new TimeLinePhotoClickListenerPosition1(this,fileKeys, keys));

					if (keyLength > 2) {
						// 显示第3张图
						holder.picView3.setVisibility(View.VISIBLE);
						holder.picView4.setVisibility(View.GONE);
						String url3 = "http://media.school-app.example"
								+ "/image/10017/" + keys[2];
						imageLoader.displayImage(url3, holder.picView3,
								displayOptions);

						holder.picView3.setOnClickListener(new TimeLinePhotoClickListenerPosition2(this,fileKeys, keys));

						if (keyLength > 3) {
							// 显示第4张图
							holder.picView4.setVisibility(View.VISIBLE);
							String url4 = "http://media.school-app.example"
									+ "/image/10017/" + keys[3];
							imageLoader.displayImage(
									url4, holder.picView4, displayOptions);
							holder.picView4.setOnClickListener(new TimeLinePhotoClickListenerPosition3(this,fileKeys, keys));
						}
					}
				}
			} else {
				holder.imageLayout.setVisibility(View.GONE);
			}

			// The whole row gets a share listener with the VO and its keys; for a record without
			// images keyLength is still 1 because of the split.
			convertView.setOnClickListener(new TimeLineTrackShareListener(this,vo,keyLength,keys));

			convertView.setTag(holder);

			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Child rows are not selectable; taps are handled by the click listeners set in
			// getChildView.
			return false;
		}

		private class GroupViewHolder {
			TextView monthName;
		}

		private class ChildViewHolder {
			public FrameLayout firstLine;
			public RelativeLayout imageLayout;
			public TextView dayView;
			public TextView userNameView;
			public TextView dateView;
			public TextView contentView;
			public ImageView picView1;
			public ImageView picView2;
			public ImageView picView3;
			public ImageView picView4;
			public TextView optView;
			public TextView statusView;
		}
	}
}
