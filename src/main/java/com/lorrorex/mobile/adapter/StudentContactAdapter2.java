/*
 * Feeds an expandable contact list in which each group is a TimelineModel with a title, and its
 * children come from getVos. Each child is rendered with toString and the text is parsed by
 * fastjson into an OStudentVO, so every child must print as student JSON. Group rows show the
 * title and are marked selected while expanded. Child rows show a name, a gender avatar, a divider
 * and a call button whose listener receives this adapter and the parsed student.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.common.vo.org.OStudentVO;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.view.CircleImageView;

import java.util.List;

public class StudentContactAdapter2 extends BaseExpandableListAdapter {

	private List<TimelineModel> groups = null;
	Context context;
	private LayoutInflater inflater = null;

	public StudentContactAdapter2(Context context, List<TimelineModel> groups) {
		this.groups = groups;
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
		// A group whose getVos is null counts as having no children, so expanding it shows
		// nothing.
		return groups.get(groupPosition).getVos() == null ? 0 : groups.get(
				groupPosition).getVos().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The raw element is returned; getChildView converts it to an OStudentVO itself.
		Object o = (Object) groups.get(groupPosition).getVos()
				.get(childPosition);
		return o;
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
	 * Group and child ids are plain positions, so they are not reported as stable across data
	 * changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	private class ContactGroupViewHolder {
		TextView titleView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The group holder is rebuilt on every call and never stored in the tag; only the inflated
		// view is reused.
		ContactGroupViewHolder viewHolder = new ContactGroupViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.student_contact_group_item,
					null);
		}
		viewHolder.titleView = (TextView) convertView
				.findViewById(R.id.one_status_name);
		viewHolder.titleView.setText(groups.get(groupPosition)
				.getTitle());

		// Both branches are needed because a recycled view may still carry the selected state of a
		// previously expanded group.
		if (isExpanded) {
			convertView.setSelected(true);
		} else {
			convertView.setSelected(false);
		}
		return convertView;
	}

	private class ContactChildViewHolder {
		public TextView nameView;
		public LinearLayout dividerView;
		public CircleImageView avatarView;
		public ImageView callView;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ContactChildViewHolder viewHolder;

		// The child is reparsed on every bind. For example, a child printing as
		// {"name":null,"nickName":"nick"} yields a student with no name, and the row shows "nick".
		String itemContent = getChild(groupPosition, childPosition).toString();
		final OStudentVO oStudentVO = JSON.parseObject(itemContent,
				OStudentVO.class);

		if (convertView == null) {
			viewHolder = new ContactChildViewHolder();
			convertView = inflater
					.inflate(R.layout.student_contact_child_item, null);

			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.student_item_name);
			viewHolder.avatarView = (CircleImageView) convertView
					.findViewById(R.id.student_item_avatar);
			viewHolder.callView = (ImageView) convertView
					.findViewById(R.id.student_item_call);

			viewHolder.dividerView = (LinearLayout) convertView
					.findViewById(R.id.line_divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ContactChildViewHolder) convertView.getTag();
		}

		viewHolder
				.nameView
				.setText(oStudentVO.getName() != null ? oStudentVO.getName()
						: oStudentVO.getNickName());
		// Only gender 2 picks the female icon; null, 1 or any other value shows the male icon, the
		// opposite default to ClassmateAdapter.
		if (oStudentVO.getGender() != null && oStudentVO.getGender() == 2) {
			viewHolder.avatarView
					.setImageDrawable(context.getResources().getDrawable(
							R.drawable.ic_sex_female));
		} else {
			viewHolder.avatarView
					.setImageDrawable(context.getResources().getDrawable(
							R.drawable.ic_sex_male));
		}

		// The divider is hidden above the first child of each group and shown for the rest. Both
		// cases are set explicitly because rows are recycled across positions.
		if (childPosition == 0) {
			viewHolder.dividerView.setVisibility(View.GONE);
		} else {
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}

		// A new listener is attached on each bind so that a recycled call button acts on the
		// student currently shown.
		viewHolder.callView.setOnClickListener(new StudentCallClickListener(this, oStudentVO));

		convertView.setTag(viewHolder);
		return convertView;
	}

	/**
	 * Returning false means a tap on a child row does not select it; the call button still
	 * receives its own clicks.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
