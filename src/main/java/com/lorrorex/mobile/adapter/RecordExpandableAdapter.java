/*
 * Backs an expandable list of teacher notices grouped by TimelineModel. Each group row shows the
 * group's time and title. Each child row shows one notice parsed from its entry in the group's vos
 * list: its date, teacher name and content, a reply status and option when a receipt is requested,
 * and up to four thumbnails built from its comma-separated file keys. A tap on the row goes to
 * ReplyClickListener and a tap on a thumbnail goes to its per-photo listener; both use the shared
 * context field to start activities.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.common.vo.org.OClassNoticeVO;
import com.lorrorex.mobile.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师通知列表Adapter(分组且分组里面的children)
 *
 */
public class RecordExpandableAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater = null;

	private List<TimelineModel> groups = new ArrayList<TimelineModel>();

	private String label;

	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	/**
	 * Package-visible so the click listeners in this package can start activities from it.
	 */
	Context context;
	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	@SuppressWarnings("deprecation")
	public RecordExpandableAdapter(Context context,
			List<TimelineModel> groups) {
		this.groups = groups;
		//缩略图显示选项
		this.displayOptions = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.default_image)
  	      .showImageOnFail(R.drawable.ic_launcher)
  	      .cacheInMemory(true)
  	      .cacheOnDisk(true)
  	      .imageScaleType(ImageScaleType.EXACTLY)
  	      .bitmapConfig(Bitmap.Config.RGB_565)
  	      .displayer(new FadeInBitmapDisplayer(300))
  	      .build();
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose vos list is null counts as having no children, so the list never asks
		// getChild for one of its entries.
		return (this.groups.get(groupPosition).getVos() == null) ? 0
				: this.groups.get(groupPosition).getVos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.groups.get(groupPosition).getVos().get(childPosition);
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
		// Ids are plain positions, which shift when groups or notices are added or removed, so
		// they cannot be stable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A fresh holder is made on every call and never stored in the tag, so the header view is
		// looked up by id each time, even for a recycled row.
		GroupViewHolder groupViewHolder = new GroupViewHolder();
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.record_group_item, null);
		}
		groupViewHolder.monthView = (TextView) convertView
				.findViewById(R.id.month_name);
		String label = new StringBuilder()
				.append(this.groups.get(groupPosition).getTime())
				.append(" ")
				.append(this.groups.get(groupPosition)
						.getTitle()).toString();
		
		groupViewHolder.monthView.setText(label);

		return convertView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder viewHolder = null;
		
		// Each child is turned back into an OClassNoticeVO by parsing the output of its toString
		// with fastjson, so child entries must print as JSON carrying the notice's fields.
		OClassNoticeVO notice = JSON.parseObject(
				getChild(groupPosition, childPosition).toString(),OClassNoticeVO.class);
		final long noticeId = notice.getId();
		
		if (convertView != null) {
			viewHolder = (ChildViewHolder) convertView.getTag();
		} else {
			viewHolder = new ChildViewHolder();
			convertView = this.inflater.inflate(
					R.layout.notification_child_item, null);
			
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.record_date);
			viewHolder.userNameView = (TextView) convertView
					.findViewById(R.id.user_name);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.record_content);
			
			viewHolder.thumbnailLayout = (RelativeLayout) convertView
					.findViewById(R.id.subject_item_layout_image_thumber);
			viewHolder.picView1 = (ImageView) convertView
					.findViewById(R.id.pic_view_1);
			viewHolder.picView2 = (ImageView) convertView
					.findViewById(R.id.pic_view_2);
			viewHolder.picView3 = (ImageView) convertView
					.findViewById(R.id.pic_view_3);
			viewHolder.picView4 = (ImageView) convertView
					.findViewById(R.id.pic_view_4);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.status_txv);
			viewHolder.optionView = (TextView) convertView
					.findViewById(R.id.opt_txv);
			convertView.setTag(viewHolder);
		}
		
		viewHolder.dateView.setText(this.dateFormat.format(notice.getNoticeTime()));
		viewHolder.userNameView.setText(notice.getTeacherName());
		viewHolder.contentView.setText(notice.getContent());
		// getReceipt is a Boolean that may be null, and null counts as no receipt. Both branches
		// set visibility because a recycled row may still show the previous notice's state.
		if(notice.getReceipt() != null && notice.getReceipt()){
			viewHolder.optionView.setVisibility(View.VISIBLE);
			viewHolder.statusView.setVisibility(View.VISIBLE);
			viewHolder.statusView.setText("回复");
		}
		else{
			viewHolder.optionView.setVisibility(View.GONE);
			viewHolder.statusView.setVisibility(View.GONE);
		}
		// The new listener replaces the one from the row's earlier binding, so a recycled row
		// opens the reply page for its current notice.
		convertView.setOnClickListener(new ReplyClickListener(this,notice,noticeId));
		
		String filekeys = notice.getFilekeys();
		// Splitting an empty string yields one empty element, which is why the check below tests
		// images[0] and not only the length.
		String[] images = notice.getFilekeys().split(",");
		
		int imageCount = images.length;
		if(imageCount>0 && !"".equals(images[0])){
			viewHolder.thumbnailLayout.setVisibility(View.VISIBLE);
			// Views 2 to 4 are hidden first so a recycled row keeps no thumbnails from an earlier
			// notice; each nested check then reveals the next one. For example, "a.jpg,b.jpg"
			// shows picView1 and picView2. Five keys show only the first four, while the listeners
			// still report a total of five.
			viewHolder.picView1.setVisibility(View.VISIBLE);
			viewHolder.picView2.setVisibility(View.GONE);
			viewHolder.picView3.setVisibility(View.GONE);
			viewHolder.picView4.setVisibility(View.GONE);
	     	String url1 = "http://oss-bucket.example/image/10017/" + images[0];
	     	imageLoader.displayImage(url1, viewHolder.picView1, displayOptions);
	     	viewHolder.picView1.setOnClickListener(new FirstPhotoClickListener(this,filekeys,images));
			if(imageCount>1){
				viewHolder.picView2.setVisibility(View.VISIBLE);
				viewHolder.picView3.setVisibility(View.GONE);
				viewHolder.picView4.setVisibility(View.GONE);
		     	String url2 = "http://oss-bucket.example/image/10017/" + images[1];
		     	imageLoader.displayImage(url2, viewHolder.picView2, displayOptions);
		     	viewHolder.picView2.setOnClickListener(new SecondPhotoClickListener(this,filekeys,images));
				if(imageCount>2){
					viewHolder.picView3.setVisibility(View.VISIBLE);
					viewHolder.picView4.setVisibility(View.GONE);
			     	String url3 = "http://oss-bucket.example/image/10017/" + images[2];
			     	imageLoader.displayImage(url3, viewHolder.picView3, displayOptions);
			     	viewHolder.picView3.setOnClickListener(new ThirdPhotoClickListener(this,filekeys,images));
					if(imageCount>3){
						viewHolder.picView4.setVisibility(View.VISIBLE);
				     	String url4 = "http://oss-bucket.example/image/10017/" + images[3];
				     	imageLoader.displayImage(url4, viewHolder.picView4, displayOptions);
				     	viewHolder.picView4.setOnClickListener(new PhotoPathClickListener(this,filekeys,images));
					}
				}
			}
		}else{
			viewHolder.thumbnailLayout.setVisibility(View.GONE);
		}
		convertView.setTag(viewHolder);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as not selectable; taps on a row are handled by the listener set on the
		// row view in getChildView.
		return false;
	}

	private class GroupViewHolder {

		TextView monthView;

	}

	/**
	 * Cached in each child row's tag so recycled rows skip the findViewById lookups.
	 */
	private class ChildViewHolder {

		public TextView dateView;

		public TextView userNameView;

		public TextView contentView;
		
		public RelativeLayout thumbnailLayout;
		public ImageView picView1;
		public ImageView picView2;
		public ImageView picView3;
		public ImageView picView4;
		public TextView optionView;
		public TextView statusView;
	}
}
