// Stand-in for ShareSDK's one-key share panel (cn.sharesdk.onekeyshare.OnekeyShare): keeps what it is given; show() writes the share to the log and keeps it as the last shown share.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
	private static final String TAG = "OnekeyShare";
	private static OnekeyShare lastShown;

	private String title;
	private String titleUrl;
	private String text;
	private String imageUrl;
	private String url;
	private String comment;
	private String site;
	private String siteUrl;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	/** Reports the share; later setter calls on this object do not change what was shown. */
	public void show(Context context) {
		if (ShareSDK.getContext() == null) {
			ShareSDK.initSDK(context);
		}
		OnekeyShare shown = new OnekeyShare();
		shown.title = title;
		shown.titleUrl = titleUrl;
		shown.text = text;
		shown.imageUrl = imageUrl;
		shown.url = url;
		shown.comment = comment;
		shown.site = site;
		shown.siteUrl = siteUrl;
		lastShown = shown;
		Log.i(TAG, "share " + shown);
	}

	/** The share show() reported last, or null. */
	public static OnekeyShare getLastShown() {
		return lastShown;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleUrl() {
		return titleUrl;
	}

	public String getText() {
		return text;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getComment() {
		return comment;
	}

	public String getSite() {
		return site;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	@Override
	public String toString() {
		return "title=" + title + ", titleUrl=" + titleUrl + ", text=" + text + ", imageUrl=" + imageUrl + ", url=" + url
				+ ", comment=" + comment + ", site=" + site + ", siteUrl=" + siteUrl;
	}
}
