/*
 * Lists recommended courses from a CourseList, one row per course, reusing recycled rows through a
 * holder kept in the view's tag. Each bind sets the name, the current class's total price, its
 * base price as a struck-through former price and the description. It also starts an asynchronous
 * picture load from a URL built with the course's file key. Images go through the shared Universal
 * Image Loader instance, using the options built in the constructor.
 */
package com.lorrorex.mobile.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.CourseList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class RecommendedCourseAdapter extends BaseAdapter {
	
	 private CourseList courses;
	 private LayoutInflater inflater;
	 protected ImageLoader imageLoader = ImageLoader.getInstance();
	 DisplayImageOptions displayOptions;
	 public RecommendedCourseAdapter(Context context,CourseList courses) {
			this.courses = courses;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Empty URIs show default_image and failed loads show ic_launcher; images are cached
			// in memory and on disk, decoded as RGB_565 and faded in over 300 ms.
			displayOptions =  new DisplayImageOptions.Builder()
	        .showImageForEmptyUri(R.drawable.default_image).showImageOnFail(R.drawable.ic_launcher)
	        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
	        .bitmapConfig(Bitmap.Config.RGB_565)
	        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		}

		@Override
		public int getCount() {
			return courses.size();
		}

		@Override
		public Object getItem(int position) {
			return courses.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they shift when courses are inserted or removed.
			return position;
		
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CourseViewHolder holder;
			// Views are looked up only when a row is first inflated; a recycled row hands back its
			// holder through the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.recommended_course_item, null);
				holder = new CourseViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.item_price);
				holder.oldPriceView = (TextView) convertView.findViewById(R.id.item_old_price);
				holder.briefView = (TextView) convertView.findViewById(R.id.item_brief);
				holder.picView = (ImageView) convertView.findViewById(R.id.course_pic);
				convertView.setTag(holder);
			} else {
				holder = (CourseViewHolder) convertView.getTag();
			}
			
            String name = courses.get(position).getName();
            // The current price is joined to the currency sign by plain string concatenation with
            // no number formatting, unlike the old price below.
            String price = "￥"+courses.get(position).getCurrentClass().getTotalprice();
          
            // "#.00" always prints two decimals and drops a leading zero below one, so 120 becomes
            // "120.00" and 0.5 becomes ".50".
            DecimalFormat fmt = new DecimalFormat("#.00");
			String oldPrice ="￥"+ fmt.format(courses.get(position).getCurrentClass().getBaseprice());
            String brief = courses.get(position).getCoursedes();
            
            String picPath = "http://media.campus-portal.example/image/10004/"+courses.get(position).getFilekey();
            imageLoader.displayImage(picPath, holder.picView, displayOptions);
            holder.nameView.setText(name);
            holder.priceView.setText(price);
            holder.oldPriceView.setText(oldPrice);
            // The strike-through is applied on every bind, so each row marks its base price as the
            // former price.
            holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);; 
            holder.briefView.setText(brief);

			return convertView;
			
		}
	    /**
	     * Caches a row's views so lookups happen once per inflated row.
	     */
	    private class CourseViewHolder {
	        TextView nameView;
	        TextView priceView;
	        TextView oldPriceView;
	        TextView briefView;
	        ImageView picView;
	    }


}
