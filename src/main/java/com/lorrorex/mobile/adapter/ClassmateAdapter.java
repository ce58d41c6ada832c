/*
 * Shows classmates as avatar items, each with a name, a gender icon used as the avatar, and a
 * small sign-state icon. getView recycles rows through a holder kept in the view tag. On every
 * bind it decodes the icons from resources and scales the sign icon down to 20 by 20 pixels.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.common.vo.org.OStudentVO;
import com.lorrorex.mobile.R;

import java.util.ArrayList;

public class ClassmateAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<OStudentVO> students = new ArrayList<OStudentVO>();

	public ClassmateAdapter(Context context, ArrayList<OStudentVO> students) {
		this.context = context;
		this.students = students;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return students.size();
	}

	// 获得某一位置的数据
	@Override
	public Object getItem(int position) {
		return students != null ? students.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, whatever its position.
		return 0;
	}

	private class ClassmateViewHolder {
		TextView nameView;
		ImageView avatarView;
		ImageView signView;
	}

	// 绘制Item的函数
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassmateViewHolder viewHolder;
		// The student is fetched before the row is prepared, so the position must be within
		// students.
		OStudentVO student = this.students.get(position);
		// 第一次绘制
		if (convertView == null) {
			// 获得View
			convertView = inflater.inflate(R.layout.classmate_avatar_item, null);
			viewHolder = new ClassmateViewHolder();

			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			viewHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.avatar_pic);
			viewHolder.signView = (ImageView) convertView
					.findViewById(R.id.is_signed);
			convertView.setTag(viewHolder);// 利用setTag保存ViewHolder
		} else {
			viewHolder = (ClassmateViewHolder) convertView.getTag();
		}

		Bitmap avatarBitmap = null;
		// Only gender 1 selects the male icon. A null gender, 2, or any other value falls through
		// to the female icon.
		if (student.getGender() != null && student.getGender() == 1) {
			avatarBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_sex_male);
		} else {
			avatarBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ic_sex_female);
		}
		viewHolder.avatarView.setImageBitmap(avatarBitmap);

		viewHolder.nameView.setText(student.getName());
		// The sign icon is shown for every student. Only the image it holds depends on the sign
		// flag.
		viewHolder.signView.setVisibility(View.VISIBLE);
		// A null flag counts as not signed and shows the unchecked icon.
		if (student.getSignFlag() != null && student.getSignFlag() == true) {
			Bitmap checkBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.icon_check_blue);
			// extractThumbnail centre-crops and scales the decoded icon to exactly 20 by 20
			// pixels, regardless of screen density. The same scaling is used in both branches.
			Bitmap smallBitmap = ThumbnailUtils.extractThumbnail(checkBitmap,
					20, 20);

			viewHolder.signView.setImageBitmap(smallBitmap);
		} else {
			Bitmap checkBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.icon_uncheck);
			Bitmap smallBitmap = ThumbnailUtils.extractThumbnail(checkBitmap,
					20, 20);

			viewHolder.signView.setImageBitmap(smallBitmap);
		}

		return convertView;
	}

}
