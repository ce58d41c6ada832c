/*
 * Lists recommended teachers from a TeacherList, one row per teacher with name, graduation school,
 * description and a circular avatar. Rows are inflated once and reused through a holder kept in
 * the view's tag, and every field is rewritten on each bind. The avatar is fetched by the shared
 * image loader from a URL built from the teacher's id.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.TeacherList;
import com.lorrorex.mobile.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecommendedTeacherAdapter extends BaseAdapter {

	private TeacherList teachers;
	private LayoutInflater inflater;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    
    DisplayImageOptions displayOptions;

	public RecommendedTeacherAdapter(Context context, TeacherList teachers) {
		this.teachers = teachers;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Uses the same display options as the other list adapters: default_image for empty URIs,
		// ic_launcher on failure, memory and disk caching, RGB_565 decoding and a 300 ms fade-in.
		displayOptions =  new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.ic_launcher)
        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		 return teachers.size();
	}

	@Override
	public Object getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public long getItemId(int position) {
		 // The position serves as the id, so ids are not tied to a particular teacher.
		 return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeacherViewHolder holder;
		// Layout inflation and view lookups happen only for a new row; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recommended_teacher_item, null);
			holder = new TeacherViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
			holder.schoolView = (TextView) convertView.findViewById(R.id.item_school);
			holder.briefView = (TextView) convertView.findViewById(R.id.item_brief);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.teacher_pic);
			convertView.setTag(holder);
		} else {
			holder = (TeacherViewHolder) convertView.getTag();
		}
        String name = teachers.get(position).getName();
        String school = "毕业于：" + teachers.get(position).getGraduate();
        String brief ="";
        // A null or empty description leaves just the fixed label, so the brief line never shows
        // the text null.
        if(!TextUtils.isEmpty(teachers.get(position).getTechdes())){
        	brief = "简介: "+ teachers.get(position).getTechdes();
        }
        else{
        	brief = "简介: ";
        }
		// The avatar URL is the fixed header-photo path followed by the teacher id and a .do
		// suffix; for example, an id of 7 ends the URL with "/7.do".
		StringBuffer strBuf =new StringBuffer()
			.append("http://www.campus-portal.example")
			.append("/baac/userheaderphoto/")
			.append(teachers.get(position).getTechid()+"")
			.append(".do");
        imageLoader.displayImage(strBuf.toString(), holder.avatarView, displayOptions);
        holder.nameView.setText(name);
        holder.schoolView.setText(school);
        holder.briefView.setText(brief);
		return convertView;
		
	}
    /**
     * Holds a row's views, including the circular avatar view that the image loader draws into.
     */
    private class TeacherViewHolder {
        TextView nameView;
        TextView schoolView;
        TextView briefView;
        CircleImageView avatarView;
    }

}
