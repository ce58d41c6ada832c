/*
 * Expandable list adapter for class comments: each group is a timeline model whose title heads the
 * group, and its children are the entries in its vos list. A child is turned back into a comment
 * object by taking its string form and parsing it with fastjson. The comment is then shown with a
 * name, content, a formatted time and a read-only star rating. The current user id, fixed in the
 * constructor, decides which comments are labelled as the user's own.
 */
package com.lorrorex.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorrorex.common.util.TimelineModel;
import com.lorrorex.common.vo.org.OClassCommentVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ClassCommentExpandableAdapter extends BaseExpandableListAdapter {
	private List<TimelineModel<OClassCommentVO>> comments;
	private Context context;
	private LayoutInflater inflater = null;
	/**
	 * Formats comment times as yyyy-MM-dd HH:mm. One SimpleDateFormat instance is shared by all
	 * rows, and that class is not thread-safe, so binding must stay on one thread.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private LorrorexApplication app;
	/**
	 * Stays 0 until the constructor sets it, and is compared against each comment's user id.
	 */
	private long currentUserId = 0;

	/**
	 * context must be an Activity whose application is a LorrorexApplication, or the cast throws. The
	 * user id comes from the login info, or from LorrorexUtils when there is no login.
	 */
	public ClassCommentExpandableAdapter(Context context,
			List<TimelineModel<OClassCommentVO>> records) {
		this.comments = records;
		this.app = (LorrorexApplication) ((Activity) context).getApplication();
		if (app.getLoginInfo() != null) {
			this.currentUserId = app.getLoginInfo().getUserId();
		} else {
			this.currentUserId = LorrorexUtils.getUserId(context);
		}
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getGroupCount() {
		return this.comments.size();
	}

	public int getChildrenCount(int groupPosition) {
		// A group with a null vos list counts as having no children, so the list view requests no
		// child rows for it.
		return this.comments.get(groupPosition).getVos() == null ? 0
				: this.comments.get(groupPosition).getVos().size();
	}

	public Object getGroup(int groupPosition) {
		return this.comments.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return this.comments.get(groupPosition).getVos().get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are plain positions, so they do not stay stable when the data changes.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CommentGroupViewHolder holder = new CommentGroupViewHolder();

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.student_contact_group_item, null);
		}

		holder.titleView = (TextView) convertView
				.findViewById(R.id.one_status_name);
		TimelineModel<OClassCommentVO> m = this.comments.get(groupPosition);
		String s = m.getTitle();

		holder.titleView.setText(s);

		// The selected state follows expansion, so the group row's layout can style an open group
		// differently.
		if (isExpanded)
			convertView.setSelected(true);
		else
			convertView.setSelected(false);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// getChild returns the raw child element, and its toString() must be the JSON of a
		// comment. That JSON is parsed into a fresh OClassCommentVO on every bind.
		OClassCommentVO VO = JSON
				.parseObject(
						getChild(groupPosition, childPosition).toString(),
						OClassCommentVO.class);
		CommentChildViewHolder holder;

		if (convertView != null) {
			holder = (CommentChildViewHolder) convertView.getTag();
		} else {
			holder = new CommentChildViewHolder();
			convertView = inflater.inflate(R.layout.comments_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.comment_item_name);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.record_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.comment_item_time);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.comment_item_star);
			convertView.setTag(holder);// 绑定ViewHolder对象
		}

		// 为了填充数据
		String content = VO.getComment();
		holder.contentView.setText(content);
		// This is only the millisecond field (0–999). For example, millisecond 517
		// shows as "匿名用户517", and the text changes on each bind.
		long millis = Calendar.getInstance().get(Calendar.MILLISECOND);
		// A null anonymous flag counts as anonymous; only an explicit false shows the stored user
		// name.
		String name = ((VO.getAnonymous() == null || VO.getAnonymous()) ? ("匿名用户"
				+ millis) : VO.getUserName());
		// A comment by the current user shows "我" (me), which overrides the anonymous label.
		name = currentUserId == VO.getUserid() ? "我" : name;
		holder.nameView.setText(name);
		String time = sdf.format(VO.getCommentTime());
		holder.timeView.setText(time);
		// The comment must carry an average score; its float value sets the stars.
		float star = VO.getAverageScore().floatValue();
		holder.ratingBar.setRating(star);
		// Indicator mode makes the rating display-only, so touches do not change it.
		holder.ratingBar.setIsIndicator(true);

		convertView.setTag(holder);// 绑定ViewHolder对象
		return convertView;
	}

	/**
	 * Comment rows cannot be selected or clicked in the list.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private class CommentGroupViewHolder {// 建立ViewHolder，用来缓存分组标题
		TextView titleView;
	}

	private class CommentChildViewHolder {// 建立ViewHolder文件，用来缓存子项
		TextView nameView, timeView, contentView;
		RatingBar ratingBar;
	}

}
