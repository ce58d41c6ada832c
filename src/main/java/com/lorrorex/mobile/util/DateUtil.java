package com.lorrorex.mobile.util;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	public static boolean isSameDay(Date date) {
		return AppUtils.isSameDay(date);
	}
}
