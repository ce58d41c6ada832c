/*
 * List adapter for recommended organizations that shows each one's name, address, description and
 * picture. Rows are recycled through a holder kept in the view's tag. The picture is loaded
 * asynchronously by the shared Universal Image Loader instance, using one set of display options
 * built in the constructor.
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
import com.lorrorex.mobile.model.OrgList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class RecommendedOrgAdapter extends BaseAdapter {

	private OrgList orgs;
	private LayoutInflater inflater;
	/**
	 * The loader singleton must be initialized with a configuration before the first displayImage
	 * call, or the library throws.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;

	public RecommendedOrgAdapter(Context context, OrgList orgs) {
		this.orgs = orgs;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// An empty URI shows the default image, and a failed load shows the launcher icon.
			// Images are cached in memory and on disk and scaled exactly to the view. They are
			// decoded as RGB_565, which uses 2 bytes per pixel against 4 for ARGB_8888, and fade
			// in over 300 ms.
			displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
				.build();
	}

	@Override
	public int getCount() {
		return orgs.size();
	}

	@Override
	public Object getItem(int position) {
		return orgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ParserError")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendedOrgViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recommended_org_item, null);
			holder = new RecommendedOrgViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.item_addr);
			holder.briefView = (TextView) convertView
					.findViewById(R.id.item_brief);
			holder.picView = (ImageView) convertView
					.findViewById(R.id.org_pic);
			convertView.setTag(holder);
		} else {
			holder = (RecommendedOrgViewHolder) convertView.getTag();
		}
		String name = orgs.get(position).getName();
		String address = "地址：" + orgs.get(position).getAddress();
		String brief = "简介：" + orgs.get(position).getOrgpdes();
		// The picture address is a fixed base followed by the organization's lpic value.
		String imageUrl = "http://media-bucket.example/image/10004/" + orgs.get(position).getLpic();
		imageLoader.displayImage(imageUrl, holder.picView, displayOptions);
		holder.nameView.setText(name);
		holder.addressView.setText(address);
		holder.briefView.setText(brief);
		return convertView;
	}

	private class RecommendedOrgViewHolder {
		TextView nameView;
		TextView addressView;
		TextView briefView;
		ImageView picView;
	}

}
