/*
 * Drives an expandable list of class records. Each group is a TimelineModel shown as its time and
 * title, and its children are the entries returned by getVos. Each child is rebuilt as an
 * OClassTrackVO by parsing its toString output as JSON with fastjson. It is then bound to a row
 * showing date, teacher, content and up to four thumbnails loaded through the shared Universal
 * Image Loader instance. A record's comma-separated file key string drives the thumbnails and
 * their click listeners, and the whole row gets a ShareClickListener. Those listeners reach back
 * into this adapter's context field, so it must stay set.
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
import com.lorrorex.common.vo.org.OClassTrackVO;
import com.lorrorex.mobile.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ClassRecordAdapter extends BaseExpandableListAdapter {
	private List<TimelineModel> records = new ArrayList<TimelineModel>();
	private LayoutInflater inflater=null;
	protected  ImageLoader imageLoader =ImageLoader.getInstance();
	/**
	 * Renders each record's track time as year-month-day plus a 24-hour hour and minute.
	 */
	private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private String cachedKey;
    /**
     * Shared by every thumbnail load: default_image for an empty URI, ic_launcher on failure,
     * in-memory and on-disk caching, RGB_565 decoding and a 300 ms fade-in.
     */
    DisplayImageOptions displayOptions;
    /**
     * Package-visible so the photo and share listeners in this package can start activities
     * through it.
     */
    Context context;
    public ClassRecordAdapter(Context context,List<TimelineModel> records) {
    	
    	this.records = records;
    	
        displayOptions =  new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.ic_launcher)
        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
    	this.context =context;
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
    }

	@Override
	public int getGroupCount() {
		
		return records.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose getVos returns null counts as having no children instead of failing.
		return records.get(groupPosition).getVos() == null ? 0 : records.get(groupPosition).getVos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return records.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		return records.get(groupPosition).getVos().get(childPosition) ;
	}

	@Override
	public long getGroupId(int groupPosition) {
		
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		// Child ids restart at zero in every group, so they are unique only within a group, and
		// hasStableIds reports false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		// A fresh holder is made on each call and never stored as a tag, so the month view is
		// looked up again on every bind, for new and recycled rows alike.
		RecordGroupViewHolder holder = new RecordGroupViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.record_group_item, null);
		}
		holder.monthView = (TextView) convertView.findViewById(R.id.month_name);
		holder.monthView.setText(records.get(groupPosition).getTime()+" "+records.get(groupPosition).getTitle());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// The child is rebuilt from its string form, so its toString must produce JSON that
		// fastjson can map onto OClassTrackVO fields.
		OClassTrackVO child=JSON.parseObject(getChild(groupPosition, childPosition).toString(),OClassTrackVO.class);
		
		RecordChildViewHolder holder ;
		if(convertView != null) {
			holder = (RecordChildViewHolder) convertView.getTag();
		} else {
			holder = new RecordChildViewHolder();
			convertView = inflater.inflate(R.layout.notification_child_item, null);
			holder.dateView = (TextView) convertView.findViewById(R.id.record_date);
			holder.userView = (TextView) convertView.findViewById(R.id.user_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.record_content);
			
			holder.thumbLayout = (RelativeLayout) convertView.findViewById(R.id.subject_item_layout_image_thumber);
			holder.pic1View = (ImageView) convertView.findViewById(R.id.pic_view_1);
			holder.pic2View = (ImageView) convertView.findViewById(R.id.pic_view_2);
			holder.pic3View = (ImageView) convertView.findViewById(R.id.pic_view_3);
			holder.pic4View = (ImageView) convertView.findViewById(R.id.pic_view_4);
			holder.statusView = (TextView) convertView.findViewById(R.id.status_txv);
			holder.optionView=(TextView)convertView.findViewById(R.id.opt_txv);
			
			convertView.setTag(holder);
		}
		// Every text field is set on each bind, so a recycled row never keeps an earlier record's
		// values.
		holder.dateView.setText(dateFormat.format(child.getTrackTime()));
		holder.userView.setText(child.getTeacherName());
		holder.contentView.setText(child.getContent());
		holder.optionView.setBackground(context.getResources().getDrawable(R.drawable.ic_share));

		final String filekeys = child.getFilekeys();
		// split drops trailing empty strings, but an empty key string still yields one empty
		// element. For example, "" gives [""] with length 1 and "a,b," gives ["a","b"] with length
		// 2, which is why the check below also tests the first key.
		final String[] photokeys = child.getFilekeys().split(",");
		int photoCount = photokeys.length;
		// The thumbnail strip is shown only when the first key is non-empty; otherwise the whole
		// strip is hidden.
		if (photoCount > 0 && !"".equals(photokeys[0])) {
				holder.thumbLayout.setVisibility(View.VISIBLE);
				
				// Later image views are hidden first and re-shown by each deeper branch, so a
				// recycled row that held four photos shows only as many as this record has. With
				// keys "a,b", pic1 and pic2 are visible while pic3 and pic4 stay hidden, and keys
				// past the fourth are never shown.
				holder.pic1View.setVisibility(View.VISIBLE);
				holder.pic2View.setVisibility(View.GONE);
				holder.pic3View.setVisibility(View.GONE);
				holder.pic4View.setVisibility(View.GONE);
				
				// Each thumbnail URL is the fixed image base path followed by the key at the
				// matching index.
				String  uri= "http://media.campus-portal.example/image/10017/"+photokeys[0];
				imageLoader.displayImage(uri,holder.pic1View,displayOptions);
				// Each photo listener gets the full key string and array plus its own fixed index,
				// so the detail screen opens at the tapped photo.
				holder.pic1View.setOnClickListener(new RecordPhotoClickListener0(this,filekeys,photokeys));
				
				if (photoCount > 1) {
					holder.pic2View.setVisibility(View.VISIBLE);
					holder.pic3View.setVisibility(View.GONE);
					holder.pic4View.setVisibility(View.GONE);
					
					String  uri2= "http://media.campus-portal.example/image/10017/"+photokeys[1];
					imageLoader.displayImage(uri2,holder.pic2View,displayOptions);
					holder.pic2View.setOnClickListener(new RecordPhotoClickListener1(this,filekeys,photokeys));
					
					if (photoCount > 2) {
						holder.pic3View.setVisibility(View.VISIBLE);
						holder.pic4View.setVisibility(View.GONE);
						
						String  uri3= "http://media.campus-portal.example/image/10017/"+photokeys[2];
						imageLoader.displayImage(uri3,holder.pic3View,displayOptions);
						holder.pic3View.setOnClickListener(new RecordPhotoClickListener2(this,filekeys,photokeys));
						if (photoCount > 3) {
							holder.pic4View.setVisibility(View.VISIBLE);
							
							String  uri4= "http://media.campus-portal.example/image/10017/"+photokeys[3];
							imageLoader.displayImage(uri4,holder.pic4View,displayOptions);
							holder.pic4View.setOnClickListener(new RecordPhotoClickListener3(this,filekeys,photokeys));
						}
					}
				}
			
		} else {
			holder.thumbLayout.setVisibility(View.GONE);
		}
		
		// tapping the record opens the share panel
		convertView.setOnClickListener(new ShareClickListener(this,child,photoCount,photokeys));
		convertView.setTag(holder);
	
		return convertView;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	private class RecordGroupViewHolder {
		TextView monthView;
	}
	private class RecordChildViewHolder {
		public TextView dateView;
		public TextView userView;
		public TextView contentView;
		public RelativeLayout thumbLayout;
		public ImageView pic1View;
		public ImageView pic2View;
		public ImageView pic3View;
		public ImageView pic4View;
		public TextView optionView;
		public TextView statusView;
	}
}
