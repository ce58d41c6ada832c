/*
 * Backs an expandable timeline in which each TimelineModel group becomes a header showing its time
 * and title, and each child becomes a homework notice row. A child is rendered with toString and
 * parsed by fastjson into an OClassHomeworkVO, which supplies the notice time, teacher name, text
 * and a comma-separated list of file keys. Up to four keys are loaded into thumbnail slots through
 * the shared Universal Image Loader. Each slot gets a PhotoClickListener that opens the photo
 * viewer at that slot's index, and the package-visible context field is what those listeners start
 * the viewer from.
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
import com.lorrorex.common.vo.org.OClassHomeworkVO;
import com.lorrorex.mobile.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TimelineAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater = null;
	private List<TimelineModel> groups = new ArrayList<TimelineModel>();
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	/**
	 * This is the library's singleton, and it must have been initialised with a configuration
	 * before displayImage runs.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	Context context;

	public TimelineAdapter(Context context, List<TimelineModel> groups) {
		this.groups = groups;
		// These options are shared by every thumbnail. A null or empty URI shows default_image and
		// a failed load shows ic_launcher. Images are cached in memory and on disk, scaled exactly
		// to the view, decoded as RGB_565 (half the bytes per pixel of ARGB_8888), and faded in
		// over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_image)
		.showImageOnFail(R.drawable.ic_launcher)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY) // 设置图片的显示比例
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
		.build();
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with a null getVos counts as having no children.
		return groups.get(groupPosition).getVos() == null ? 0 : groups.get(
				groupPosition).getVos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getVos().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are positions, so they are not reported as stable.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	private class TimelineGroupViewHolder {
		TextView titleView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The group holder is recreated on every call and never kept in the tag; only the inflated
		// view is reused.
		TimelineGroupViewHolder viewHolder = new TimelineGroupViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.record_group_item, null);
		}
		viewHolder.titleView = (TextView) convertView
				.findViewById(R.id.month_name);
		// The header reads as the group's time, a space, then its title.
		viewHolder.titleView.setText(groups.get(groupPosition).getTime() + " "
				+ groups.get(groupPosition).getTitle());
		return convertView;
	}

	private class TimelineChildViewHolder {
		public TextView dateView;
		public TextView userNameView;
		public TextView contentView;
		public RelativeLayout imageLayout;
		public ImageView pic1View;
		public ImageView pic2View;
		public ImageView pic3View;
		public ImageView pic4View;
		public TextView optView;
		public TextView statusView;
	};

	@Override
	public View getChildView(final int groupPosition,
			final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TimelineChildViewHolder viewHolder;
		// Each bind reparses the child, so the element returned by getChild must print as JSON
		// matching OClassHomeworkVO.
		String itemContent = getChild(groupPosition, childPosition).toString();
		OClassHomeworkVO oClassHomeworkVO = JSON.parseObject(itemContent,
				OClassHomeworkVO.class);
		// A recycled row brings back its holder from the tag. A new row is inflated, its ten child
		// views are looked up once, and the holder is stored with setTag.
		if (convertView != null) {
			viewHolder = (TimelineChildViewHolder) convertView.getTag();
		} else {
			viewHolder = new TimelineChildViewHolder();
			convertView = inflater.inflate(R.layout.notification_child_item,
					null);
			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.record_date);
			viewHolder.userNameView = (TextView) convertView
					.findViewById(R.id.user_name);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.record_content);
			viewHolder.imageLayout = (RelativeLayout) convertView
					.findViewById(R.id.subject_item_layout_image_thumber);
			viewHolder.pic1View = (ImageView) convertView
					.findViewById(R.id.pic_view_1);
			viewHolder.pic2View = (ImageView) convertView
					.findViewById(R.id.pic_view_2);
			viewHolder.pic3View = (ImageView) convertView
					.findViewById(R.id.pic_view_3);
			viewHolder.pic4View = (ImageView) convertView
					.findViewById(R.id.pic_view_4);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.status_txv);
			viewHolder.optView = (TextView) convertView
					.findViewById(R.id.opt_txv);
			convertView.setTag(viewHolder);
		}

		viewHolder.dateView
				.setText(dateFormat.format(oClassHomeworkVO.getNoticeTime()));
		viewHolder.userNameView.setText(oClassHomeworkVO.getTeacherName());
		viewHolder.contentView.setText(oClassHomeworkVO.getContent());
		// Both views are hidden on every row, so this row type never shows the option or status
		// text.
		viewHolder.optView.setVisibility(View.GONE);
		viewHolder.statusView.setVisibility(View.GONE);
		
		// The unsplit key string is what the photo listeners pass to the viewer as "path".
		String photoPath = oClassHomeworkVO.getFilekeys();
		// getFilekeys must not be null. An empty string splits into one empty element, which the
		// next test treats as no photos, while "a,b" gives two keys and fills the first two slots.
		String[] photos = oClassHomeworkVO.getFilekeys().split(",");
		int photoCount = photos.length;
		// Slots two to four are hidden first and reopened only as the count allows, so a recycled
		// row never shows thumbnails from an earlier notice. With five or more keys only four
		// slots are shown, while totalcount still reports every key.
		if(photoCount > 0 && !"".equals(photos[0])){
			viewHolder.imageLayout.setVisibility(View.VISIBLE);
			viewHolder.pic1View.setVisibility(View.VISIBLE);
			viewHolder.pic2View.setVisibility(View.GONE);
			viewHolder.pic3View.setVisibility(View.GONE);
			viewHolder.pic4View.setVisibility(View.GONE);

			// Each thumbnail URL is a fixed base path followed by the file key for that slot.
			String path1 = "http://images.example/image/10017/" + photos[0];
			imageLoader.displayImage(path1, viewHolder.pic1View, displayOptions);
			// Each slot's listener carries a fixed viewer index, from 0 for the first slot up to 3
			// for the fourth.
			viewHolder.pic1View.setOnClickListener(new PhotoClickListenerFirst(this, photoPath, photos));
			if(photoCount > 1){
				viewHolder.pic2View.setVisibility(View.VISIBLE);
				viewHolder.pic3View.setVisibility(View.GONE);
				viewHolder.pic4View.setVisibility(View.GONE);
				
				String path2 = "http://images.example/image/10017/" + photos[1];
				imageLoader.displayImage(path2, viewHolder.pic2View, displayOptions);
				viewHolder.pic2View.setOnClickListener(new PhotoClickListenerSecond(this, photoPath, photos));
				
				if(photoCount > 2){
					viewHolder.pic3View.setVisibility(View.VISIBLE);
					viewHolder.pic4View.setVisibility(View.GONE);
					
					String path3 = "http://images.example/image/10017/" + photos[2];
					imageLoader.displayImage(path3, viewHolder.pic3View, displayOptions);
					viewHolder.pic3View.setOnClickListener(new PhotoClickListenerThird(this, photoPath, photos));
					
					if(photoCount > 3){
						viewHolder.pic4View.setVisibility(View.VISIBLE);
						
						String path4 = "http://images.example/image/10017/" + photos[3];
						imageLoader.displayImage(path4, viewHolder.pic4View, displayOptions);
						viewHolder.pic4View.setOnClickListener(new PhotoClickListenerFourth(this, photoPath, photos));
					}
				}
			}
			
		} else {
			// With no file keys, the whole image area is removed from the layout.
			viewHolder.imageLayout.setVisibility(View.GONE);
		}
		
		convertView.setTag(viewHolder);
		return convertView;
	}

	/**
	 * Child rows are not selectable, but the thumbnails still receive their own clicks.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
}
