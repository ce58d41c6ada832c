/*
 * Backs a list of recommended items held in a FeedList. getCount and getItem read that list
 * directly. getView fills each row with the item's name, promotion price, brief text and a picture
 * that Universal Image Loader loads asynchronously. Rows are recycled through a ViewHolder kept in
 * the view's tag, so findViewById runs only when a row is first inflated. The FeedList is kept by
 * reference, so the adapter shows whatever it holds each time the list view queries it.
 */
package com.lorrorex.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.FeedList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class RecommendedAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private FeedList courses;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	
	
	

	@SuppressWarnings("deprecation")
    public RecommendedAdapter(Context context, FeedList feedList) {
		this.courses = feedList;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
          
	}

	@Override
	public int getCount() {
		return this.courses.size();
	}

	@Override
	public Object getItem(int position) {
		return this.courses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ParserError")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a new row is inflated and searched for its child views; a recycled row already
		// carries its holder in the tag set below.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.recommended_activity_item,
					null);
			viewHolder = new ViewHolder();
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.item_price);
			viewHolder.briefView = (TextView) convertView
					.findViewById(R.id.item_brief);
			viewHolder.picView = (ImageView) convertView.findViewById(R.id.course_pic);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String course_name = this.courses.get(position).getName();
		// For a promotion price of 99 the row reads 促销价：99元.
		String price = "促销价："+this.courses.get(position).getPromotionPrice()+"元";
		String brief = this.courses.get(position).getBrief();
		//拼接地址获取图片
     	String LESSONURL = "http://oss-bucket.example/image/10004/";
     	// The picture field is appended to a fixed base address, so it has to be a relative key
     	// rather than a full URL.
     	String url = LESSONURL + this.courses.get(position).getPicture();
     	this.imageLoader.displayImage(url, viewHolder.picView, displayOptions);
	
		viewHolder.nameView.setText(course_name);
		viewHolder.priceView.setText(price);
		viewHolder.briefView.setText(brief);
		return convertView;
	}

	private class ViewHolder {
		TextView nameView;
		TextView priceView;
		TextView briefView;
		ImageView picView;
	}

}
