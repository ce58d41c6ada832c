/*
 * Holds the external-storage folder for saved images and maps image style numbers to width_height
 * size strings.
 */
package com.lorrorex.mobile.util;

import android.os.Environment;

public class AppConstants
{
	/** 图片保存目录（sd卡），以"/"结尾 */
	public static final String IMAGE_SAVE_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/lorrorex/images/";
	
	/**
	 * 图片样式编号对应的尺寸"宽_高"：10004 课程/机构列表图，10012 大图，10017 缩略图；-1 为默认尺寸。
	 * @return 未知样式返回""
	 */
	public static String getImageSize(int style)
	{
		switch(style)
		{
		// Styles -1 and 10012 both map to 800_800.
		case -1:
			return "800_800";
		case 10004:
			return "400_300";
		case 10012:
			return "800_800";
		case 10017:
			return "200_200";
		default:
			return "";
		}
	}
}
