/*
 * Backs an expandable contact list. Each group is a TimelineModel shown by its title, and its
 * children, taken from getVos, are parsed from their string form as JSON into OTeacherVO objects.
 * Child rows show a name and an avatar loaded by the shared image loader. They also have a call
 * button whose TeacherCallClickListener receives this adapter and the parsed child. Group rows
 * reflect their expanded state through the view's selected flag, and the first child of each group
 * hides its divider.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.common.vo.org.OTeacherVO;
import com.lorrorex.mobile.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StudentContactAdapter extends BaseExpandableListAdapter {
	private List<TimelineModel> timelines;  
    private LayoutInflater inflater=null;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    /**
     * Uses default_image for empty URIs and ic_launcher on failure, caches in memory and on disk,
     * decodes as RGB_565 and fades in over 300 ms.
     */
    DisplayImageOptions displayOptions;
    public StudentContactAdapter(Context context, List<TimelineModel> timelines){
    	this.timelines =timelines;
    	this.context=context;
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	
    	displayOptions =  new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.ic_launcher)
        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
    }
    @Override
	public int getGroupCount() {
		return timelines.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null getVos counts as an empty group instead of failing.
		return timelines.get(groupPosition).getVos() == null ? 0 : timelines.get(groupPosition).getVos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return timelines.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		return timelines.get(groupPosition).getVos().get(childPosition) ;
	}

	@Override
	public long getGroupId(int groupPosition) {
		
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		// Unique only within its group, and hasStableIds returns false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new holder is made on every call and not stored as a tag, so the title view is looked
		// up again on each bind.
		StudentGroupViewHolder holder = new StudentGroupViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.student_contact_group_item, null);
		}
	
		holder.titleView = (TextView) convertView.findViewById(R.id.one_status_name);
		holder.titleView.setText(timelines.get(groupPosition).getTitle());
		
		// Both branches are needed because group rows are recycled; without the reset, a collapsed
		// group could keep the selected state of the row it reused.
		if(isExpanded){
			convertView.setSelected(true);
		}else{
			convertView.setSelected(false);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The child is rebuilt from its string form, so its toString must produce JSON that
		// fastjson can map onto OTeacherVO.
		OTeacherVO child=JSON.parseObject(getChild(groupPosition, childPosition).toString(),OTeacherVO.class);
		StudentChildViewHolder holder ;
		if(convertView != null) {
			holder = (StudentChildViewHolder) convertView.getTag();
		} else {
			holder = new StudentChildViewHolder();
			convertView = inflater.inflate(R.layout.student_contact_child_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.student_item_name);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.student_item_avatar);
			holder.callView = (ImageView) convertView.findViewById(R.id.student_item_call);
			holder.dividerView = (LinearLayout) convertView.findViewById(R.id.line_divider);
			convertView.setTag(holder);
		}
		// Falls back to the nickname when no name is set; if both are null, TextView shows empty
		// text.
		String name = child.getName()!= null?child.getName():child.getNickName();
		holder.nameView.setText(name);
		
		
		// avatar URL is built from the teacher id
		StringBuffer strBuf =new StringBuffer()
			.append("http://www.campus-portal.example")
			.append("/baac/userheaderphoto/")
			.append(child.getTechid()+"")
			.append(".do");
		imageLoader.displayImage(strBuf.toString(), holder.avatarView, displayOptions);
		// Only the first child of a group hides its divider. Both branches are set because a
		// recycled row may come from either case.
		if(childPosition == 0){
			holder.dividerView.setVisibility(View.GONE);
		}
		else{
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		// A new listener is attached on every bind, so a recycled row acts on the teacher now
		// shown and not on an earlier one.
		holder.callView.setOnClickListener(new TeacherCallClickListener(this, child));
		
		convertView.setTag(holder);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return false;
	}
	private class StudentGroupViewHolder {
		TextView titleView;
	}
	/**
	 * Caches a child row's views so lookups run once per inflated row.
	 */
	private class StudentChildViewHolder {
		public TextView nameView;
		public ImageView avatarView;
		public ImageView callView;
		public LinearLayout dividerView;
	}
}
