/*
 * Binds class comments to comments_item rows. Each row shows the comment text, a display name, the
 * formatted comment time and a read-only average-score rating. The constructor resolves the
 * current user id once, and getView compares it with each comment's user id so that the user's own
 * comments are labelled "我". Rows are recycled through a view holder kept in the view tag.
 */
package com.lorrorex.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OClassCommentVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ClassCommentAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private LorrorexApplication app;

	// 填充数据的list
	private ArrayList<OClassCommentVO> comments = new ArrayList<OClassCommentVO>();
	// 日期样式
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	/**
	 * Stays 0 until the constructor fills it. Each bind in getView compares it with the comment's
	 * user id.
	 */
	private long userId = 0l;

	// 构造器
	public ClassCommentAdapter(Context context,
			ArrayList<OClassCommentVO> comments) {
		this.context = context;
		this.comments = comments;

		// The context must be an Activity whose application is a LorrorexApplication, or this cast
		// throws.
		app = (LorrorexApplication) ((Activity) context).getApplication();
		// Uses the login info when present, else the id from LorrorexUtils. The id marks the user's
		// own comments.
		if (app.getLoginInfo() != null) {
			userId = app.getLoginInfo().getUserId();
		} else {
			userId = LorrorexUtils.getUserId(context);
		}

		// The inflater is looked up once here and reused for every new row in getView.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	// 获得某一位置的数据
	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	// 获得唯一标识
	@Override
	public long getItemId(int position) {
		return position;
	}

	private class CommentViewHolder {
		TextView userNameView;
		TextView contentView;
		TextView timeView;
		RatingBar ratingView;
	}

	// 绘制Item的函数
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A newly inflated row gets a holder caching its four child views, stored with setTag. A
		// recycled convertView hands the same holder back through getTag, so findViewById runs
		// once per row.
		CommentViewHolder viewHolder;
		// 第一次绘制
		if (convertView == null) {
			// 获得View
			convertView = inflater.inflate(R.layout.comments_item, null);
			viewHolder = new CommentViewHolder();
			viewHolder.userNameView = (TextView) convertView
					.findViewById(R.id.comment_item_name);
			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.record_content);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.comment_item_time);
			viewHolder.ratingView = (RatingBar) convertView
					.findViewById(R.id.comment_item_star);
			convertView.setTag(viewHolder);// 利用setTag保存ViewHolder
		} else {
			viewHolder = (CommentViewHolder) convertView.getTag();
		}

		String content = comments.get(position).getComment();
		viewHolder.contentView.setText(content);

		String userName;
		Calendar calendar = Calendar.getInstance();
		// This is only the millisecond field of the current time, 0 to 999, so an anonymous name
		// changes on each bind. For example, millisecond 7 shows as "匿名用户7".
		long millisecond = calendar.get(Calendar.MILLISECOND);
		if (comments.get(position).getAnonymous()) {
			userName = "匿名" + "用户" + millisecond + "";
		} else {
			userName = comments.get(position).getUserName();
		}

		// This check runs after the anonymous branch and overrides it, so the user's own anonymous
		// comment still shows as "我" and not as a generated name.
		if (userId == comments.get(position).getUserid()) {
			userName = "我";
		}

		viewHolder.userNameView.setText(userName);
		viewHolder.userNameView.setText(userName);

		// The pattern gives minute precision and uses the device's default time zone.
		String time = dateFormat.format(comments.get(position).getCommentTime());
		viewHolder.timeView.setText(time);

		// The boxed score is converted with floatValue, and the RatingBar draws it according to
		// its configured star count and step size.
		float averageScore = comments.get(position).getAverageScore().floatValue();
		viewHolder.ratingView.setRating(averageScore);
		// As an indicator the bar only displays the score and cannot be changed by touch.
		viewHolder.ratingView.setIsIndicator(true);

		return convertView;
	}
}
