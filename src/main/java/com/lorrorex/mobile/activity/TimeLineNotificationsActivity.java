/*
 * Shows a user's pre-class notices as an expandable timeline. Each group is labelled by a time
 * string and holds notice rows with class header, teacher, time, content, a reply marker and up to
 * four thumbnails. onCreate resolves the user id, binds the views and starts the month request;
 * responses go to separate handler objects that receive this activity. showMonthPopup lists
 * monthNames in a drop-down. loadNoticesInRange requests notices between startDate and endDate,
 * and showNoticeList binds timelines to a fresh NoticeAdapter and expands every group.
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
import com.lorrorex.common.vo.org.OClassNoticeVO;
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
 * Activity that shows the timeline of pre-class notices.
 *
 */
public class TimeLineNotificationsActivity extends Activity {

	/** The month names shown in the popup month list. */
	protected String[] monthNames;
	
	private TextView timeText;
	TextView historyTitle;
	ExpandableListView expandableList;
	NoticeAdapter noticeAdapter;

	Context context;
	private LinearLayout backupLayout, monthSelectLayout;
	private TextView selectButton;
	ProgressBar progressBar;
	TextView noDataView;
	TextView retryView;
	


	/** The top line view which shows under the title. */
	private View topLine;
	private ImageView gotoTopView;
	
	private LorrorexApplication app;
	/**
	 * Stays 0 until onCreate resolves it. Both request URLs embed it, so the loads are only
	 * meaningful after that.
	 */
	private long userId = 0;

	/**
	 * Bounds of the notice request, inserted verbatim into the query string by loadNoticesInRange.
	 */
	String startDate = "2015-01-01";
	String endDate = "2025-12-31";
	HashMap<String, List<TimelineModel>> noticesByMonth = new HashMap<String, List<TimelineModel>>();
	/**
	 * The list that showNoticeList hands to NoticeAdapter. The adapter keeps this same object, so
	 * changes to it show up only when the list view is refreshed or rebound.
	 */
	public List<TimelineModel> timelines = new ArrayList<TimelineModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_line_record_activity);
		context = this;
		app = (LorrorexApplication) this.getApplication();
		// Prefers the id from the current login info and falls back to the one LorrorexUtils
		// returns for this context when no login info exists.
		if (app.getLoginInfo() != null) {
			userId = app.getLoginInfo().getUserId();
		} else {
			userId = LorrorexUtils.getUserId(this);
		}
		backupLayout = (LinearLayout) this.findViewById(R.id.ll_backup);
		monthSelectLayout = (LinearLayout) findViewById(R.id.select_month);
		topLine = this.findViewById(R.id.top_line);
		gotoTopView = (ImageView) this.findViewById(R.id.iv_gotoTOP);
		selectButton = (TextView) findViewById(R.id.select_btn);
		timeText = (TextView) findViewById(R.id.time_text);
		historyTitle = (TextView) findViewById(R.id.history_title);
		expandableList = (ExpandableListView) this
				.findViewById(R.id.expandlist);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataView = (TextView) findViewById(R.id.no_data_view);
		retryView = (TextView) findViewById(R.id.retry);
		timeText.setText("课前通知时光轴");
		historyTitle.setText("");
		
		// The month request is only started here. Its response goes to
		// TimeLineNotificationsMonthsHandler, which receives this activity, while the progress bar
		// is shown in the meantime.
		loadMonthList();
		progressBar.setVisibility(View.VISIBLE);

		// Each click handler is its own class built with this activity, so it reaches the
		// activity's fields and methods through that reference.
		gotoTopView.setOnClickListener(new TimeLineNotificationsScrollToTopListener(this));
		backupLayout.setOnClickListener(new TimeLineNotificationsCloseListener(this));
		selectButton.setOnClickListener(new TimeLineNotificationsSelectMonthListener(this));
		retryView.setOnClickListener(new TimeLineNotificationsRetryListener(this));
	}

	/** The popup month list layout. */
	private LinearLayout popupLayout;

	/** The popup window to show the chosen month list. */
	PopupWindow monthPopup;

	/** The list view to show the months. */
	private ListView popupListView;

	/** The adapter to manage data of the popup month list. */
	private MonthAdapter monthAdapter;

	/**
	 * Shows the month list as a popup window under the top line.
	 * 
	 * @param width
	 *            The width the popup takes a third of and is offset by two
	 *            thirds of.
	 * @param height
	 *            The height of month list.
	 */
	protected void showMonthPopup(int width, int height) {
		// If monthNames has not been filled, only a toast asking the user to check the network is
		// shown.
		if (monthNames != null) {
			// A new layout, list view and adapter are inflated on every call, while the window
			// below is kept.
			popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.popup_order_list, null);
			popupListView = (ListView) popupLayout
					.findViewById(R.id.rootcategory);
			monthAdapter = new MonthAdapter();
			popupListView.setAdapter(monthAdapter);
			// The window is created only on the first call and is focusable, a third of the given
			// width wide. For example, width 1080 gives a 360-wide window.
			if (monthPopup == null) {
				monthPopup = new PopupWindow(popupLayout, width / 3, height,
						true);
				monthPopup.setBackgroundDrawable(new BitmapDrawable());

			}
			// Acts as a toggle: a call while the window shows dismisses it. Otherwise it drops
			// under the top line, offset by two thirds of the width (720 for width 1080), so it
			// sits in the right third.
			if (monthPopup.isShowing()) {
				monthPopup.dismiss();
			} else {
				monthPopup.showAsDropDown(this.topLine, width * 2 / 3, 0);
			}
			monthPopup.update();
			// Touch and item-click handlers are built with this activity and attached to the
			// layout and list inflated in this call.
			popupLayout
					.setOnTouchListener(new TimeLineNotificationsTouchDismissListener(this));

			popupListView.setOnItemClickListener(new TimeLineNotificationsMonthClickListener(this));

		} else {
		    ToastUtil.show(context, "没有获取月份数据，请检查网络。", Toast.LENGTH_SHORT, Gravity.CENTER);
		}
	}

	/**
	 * The adapter for the popup month list.
	 */
	private class MonthAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Row count comes straight from monthNames, which showMonthPopup has checked for null
			// before creating this adapter.
			return monthNames.length;
		}

		@Override
		public Object getItem(int position) {
			// No item object or id is exposed, so a click handler can only work from the clicked
			// position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MonthHolder holder;
			// Holder pattern: a fresh row is inflated and its holder cached in the tag. A recycled
			// row reuses the tagged holder and only gets new text.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.record_month_item, null);
				holder = new MonthHolder();
				holder.monthNameView = (TextView) convertView
						.findViewById(R.id.month_name);
				convertView.setTag(holder);
			} else {
				holder = (MonthHolder) convertView.getTag();
			}
			holder.monthNameView.setText(monthNames[position]);

			return convertView;
		}

		/**
		 * The holder class for month items of the popup list.
		 */
		class MonthHolder {
			/** The view representing month name. */
			TextView monthNameView;

		}

	}

	/**
	 * Loads month data.
	 */
	final void loadMonthList() {
		// Builds the per-user month URL by substituting userId into the path. The handler receives
		// this activity.
		HttpHelper.get("http://www.school-portal.example/org/notice/usermonth/{userId}.do".replace("{userId}", userId + ""),
				new TimeLineNotificationsMonthsHandler(this));
	}

	/**
	 * Binds the timelines to the list and expands every group.
	 */
	final void showNoticeList() {
		// A new adapter is created on each call, replacing any previous one along with its view
		// state.
		noticeAdapter = new NoticeAdapter(context, timelines);
		expandableList.setAdapter(noticeAdapter);
		expandableList.setGroupIndicator(null);
		expandableList.setSelection(0);
		// Read right after setAdapter, while every group is still collapsed, so the count equals
		// the number of groups. The loop bound is fixed before expanding starts.
		int groupCount = expandableList.getCount();
		for (int i = 0; i < groupCount; i++) {
			expandableList.expandGroup(i);
		}
	}

	/**
	 * Loads the notices between the start date and the end date.
	 */
	final void loadNoticesInRange() {
		// The user id and both dates are substituted by chained replace calls. The response goes
		// to TimeLineNotificationsRecordsHandler with this activity.
		HttpHelper.get(
				"http://www.school-portal.example/org/notice/user/{userId}.do?start={startdate}&end={enddate}".replace(
						"{userId}", userId + "").replace("{startdate}", startDate)
						.replace("{enddate}", endDate),
				new TimeLineNotificationsRecordsHandler(this));
	}

	/** The expandable list adapter. */
	class NoticeAdapter extends BaseExpandableListAdapter {
		final TimeLineNotificationsActivity activity = TimeLineNotificationsActivity.this;
		private LayoutInflater inflater = null;
		private List<TimelineModel> notices = new ArrayList<TimelineModel>();

		protected ImageLoader imageLoader = ImageLoader
				.getInstance();
		DisplayImageOptions imageOptions;
		Context context;

		private HashMap<Integer, String[]> filekeysByGroup = new HashMap<Integer, String[]>();

		/**
		 * Formats each notice time as year-month-day plus hours and minutes, e.g. a morning notice
		 * shows as a date followed by 09:30.
		 */
		private SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");

		public NoticeAdapter(Context context, List<TimelineModel> notices) {
			this.notices = notices;
			// Missing URIs show the default image and failed loads show the launcher icon. Images
			// are cached in memory and on disk, scaled exactly, decoded as RGB_565, and faded in
			// over 300 ms.
			imageOptions = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.default_image)
							.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true)
							.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
							.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getGroupCount() {
			return notices.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// A group whose vos list is null counts as having no children instead of failing.
			return notices.get(groupPosition).getVos() == null ? 0 : notices
					.get(groupPosition).getVos().size();

		}

		@Override
		public Object getGroup(int groupPosition) {
			return notices.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Returns the raw element. getChildView parses its string form as JSON, so each
			// element's toString must yield an OClassNoticeVO document.
			return notices.get(groupPosition).getVos().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are just positions and hasStableIds is false, so the list cannot track items
			// across data changes.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// The group holder is never cached in a tag, so the month label view is looked up on
			// every call.
			NoticeGroupHolder holder = new NoticeGroupHolder();

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.record_group_item, null);
			}

			holder.monthNameView = (TextView) convertView.findViewById(R.id.month_name);
			
			holder.monthNameView.setText(notices.get(groupPosition).getTime());
			// The selected state mirrors expansion, letting the row's layout style expanded groups
			// differently.
			if (isExpanded) {
				convertView.setSelected(true);
			} else {
				convertView.setSelected(false);
			}
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
			final OClassNoticeVO notice = JSON.parseObject(getChild(
					groupPosition, childPosition).toString(),
					OClassNoticeVO.class);
			final long noticeId = notice.getId();
			NoticeChildHolder holder;
			// Recycled child rows carry their holder in the tag. Only a fresh row is inflated and
			// has all its views looked up.
			if (convertView != null) {
				holder = (NoticeChildHolder) convertView.getTag();
			} else {
				holder = new NoticeChildHolder();
				convertView = inflater.inflate(R.layout.record_child_item, null);
				holder.firstLine = (FrameLayout) convertView.findViewById(R.id.first_line);
				holder.dayView = (TextView) convertView.findViewById(R.id.day_view);
				holder.recordDateView = (TextView) convertView.findViewById(R.id.record_date);
				holder.recordContentView = (TextView) convertView.findViewById(R.id.record_content);
				holder.userNameView = (TextView) convertView.findViewById(R.id.user_name);
				holder.thumbnailLayout = (RelativeLayout) convertView.findViewById(R.id.subject_item_layout_image_thumber);
				holder.picView1 = (ImageView) convertView.findViewById(R.id.pic_view_1);
				holder.picView2 = (ImageView) convertView.findViewById(R.id.pic_view_2);
				holder.picView3 = (ImageView) convertView.findViewById(R.id.pic_view_3);
				holder.picView4 = (ImageView) convertView.findViewById(R.id.pic_view_4);
				holder.statusView = (TextView) convertView.findViewById(R.id.status_txv);
				holder.optView = (TextView) convertView.findViewById(R.id.opt_txv);				
				convertView.setTag(holder);
			}

			// The previous child is parsed only when one exists. For position 0 an empty VO stands
			// in, and the childPosition == 0 test short-circuits before its class id is read.
			OClassNoticeVO pre;
			if (childPosition > 0) {
				pre = JSON.parseObject(getChild(groupPosition,
						childPosition - 1).toString(), OClassNoticeVO.class);
			} else {
				pre = new OClassNoticeVO();
			}
			// A class header is shown on the first row and whenever the class id changes from the
			// row above. For example, class ids A, A, B show headers on rows 0 and 2 only.
			if (childPosition == 0 || !pre.getClassid().equals(notice.getClassid())) {
				holder.firstLine.setVisibility(View.VISIBLE);
				holder.dayView.setText(notice.getClassName() + " " +notice.getScheduleName());
			} else {
				holder.firstLine.setVisibility(View.GONE);
			}
			holder.userNameView.setText(notice.getTeacherName());
			holder.recordDateView.setText(dateFormat.format(notice.getNoticeTime()));
			holder.recordContentView.setText(notice.getContent());
			
			// The receipt flag is a Boolean, so null is treated like false and hides both the
			// status and option views.
			if (notice.getReceipt() != null && notice.getReceipt()) {
				holder.optView.setVisibility(View.VISIBLE);
				holder.statusView.setVisibility(View.VISIBLE);
				holder.statusView.setText("回复");
			} else {
				holder.optView.setVisibility(View.GONE);
				holder.statusView.setVisibility(View.GONE);
			}
			String filekeys = notice.getFilekeys();
			// Splitting an empty key string yields one empty element, not none. That is why the
			// check below also tests whether the first element is empty.
			String[] fileArray = notice.getFilekeys().split(",");
			int count = fileArray.length;
			if (count > 0 && !"".equals(fileArray[0])) {
				// Every branch resets the later picture views to GONE because recycled rows may
				// still show images from a previous notice.
				holder.thumbnailLayout.setVisibility(View.VISIBLE);
				holder.picView1.setVisibility(View.VISIBLE);
				holder.picView2.setVisibility(View.GONE);
				holder.picView3.setVisibility(View.GONE);
				holder.picView4.setVisibility(View.GONE);
				// Each image URL is a fixed image path plus the file key, loaded asynchronously
				// through the shared loader options.
				String url = "http://files.school-portal.example/image/10017/"
										+ fileArray[0];
				imageLoader.displayImage(url, holder.picView1,
										imageOptions);
				holder.picView1.setOnClickListener(new TimeLineNotificationsOpenPhotoAt0Listener(this, filekeys, fileArray));
				// Nested checks reveal pictures in order. For "a,b" the count is 2, so views 1 and
				// 2 show and views 3 and 4 stay hidden.
				if (count > 1) {
					holder.picView2.setVisibility(View.VISIBLE);
					holder.picView3.setVisibility(View.GONE);
					holder.picView4.setVisibility(View.GONE);
					String urlg = "http://files.school-portal.example/image/10017/"
											+ fileArray[1];
					imageLoader.displayImage(urlg, holder.picView2,
											imageOptions);
					holder.picView2.setOnClickListener(new TimeLineNotificationsOpenPhotoAt1Listener(this, filekeys, fileArray));

					if (count > 2) {
						holder.picView3.setVisibility(View.VISIBLE);
						holder.picView4.setVisibility(View.GONE);
						String urlg3 = "http://files.school-portal.example/image/10017/"
												+ fileArray[2];
						imageLoader
										.displayImage(urlg3, holder.picView3,
												imageOptions);
						holder.picView3.setOnClickListener(new TimeLineNotificationsOpenPhotoAt2Listener(this, filekeys, fileArray));
						
						// Only the first four keys are displayed; any further keys are ignored
						// here, though each listener still receives the full key string and array.
						if (count > 3) {
							holder.picView4.setVisibility(View.VISIBLE);
							String urlg4 = "http://files.school-portal.example/image/10017/"
													+ fileArray[3];
							imageLoader
											.displayImage(urlg4,
													holder.picView4,
													imageOptions);
							holder.picView4.setOnClickListener(new TimeLineNotificationsOpenPhotoAt3Listener(this, filekeys, fileArray));								
						}
					}
				}
			} else {
				holder.thumbnailLayout.setVisibility(View.GONE);
			}
			// Children are not selectable, so the row's own click listener, built with the parsed
			// notice and its id, handles taps instead of the list's child-click callback.
			convertView.setOnClickListener(new NoticeReplyClickListener(this, notice, noticeId));
			convertView.setTag(holder);
			return convertView;
		}

		private class NoticeGroupHolder {
			TextView monthNameView;
		}
		
		/**
		 * Caches every view a child row updates, so recycled rows skip the findViewById lookups.
		 */
		private class NoticeChildHolder {			
			public FrameLayout firstLine;
			public TextView dayView;
			public TextView userNameView;
			public TextView recordDateView;
			public TextView recordContentView;
			public TextView optView;
            public TextView statusView;
            public ImageView picView1;
            public ImageView picView2;
            public ImageView picView3;
            public ImageView picView4;
            public RelativeLayout thumbnailLayout;
		}
		
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning false keeps the list from delivering child clicks itself; the listener set
			// in getChildView handles taps instead.
			return false;
		}
	}

}
