/*
 * Static helpers for device storage paths, stream reading, two private SharedPreferences files,
 * bitmap decoding and corner rounding, date arithmetic and formatting, and connectivity queries.
 * lorrorex_info holds settings flags and a push string, and alarm_info holds alarm times keyed by
 * event title. Each setter writes one key and commits synchronously. The class keeps no state of
 * its own, and the preference methods share data only through those two files. Every connectivity
 * check returns false or -1 when the context is null or no matching network is reported.
 */
package com.lorrorex.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;

import com.lorrorex.mobile.model.Event;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AppUtils 
{
	/**
	 * File shared by all settings getters and setters below; alarm times live separately under
	 * ALARM_PREFS_NAME.
	 */
	private static final String LORROREX_PREFS_NAME = "lorrorex_info";
	private static final String ALARM_PREFS_NAME = "alarm_info";
	
	// check if external storage is mounted
	public static boolean isExternalStorageMounted()
	{
		String state = Environment.getExternalStorageState();
		
		return Environment.MEDIA_MOUNTED.equals(state);
	}
	
	public static String getStoragePath()
	{
		String storePath;
		
		if(isExternalStorageMounted())	// 如果外置存储器可用,获取其绝对路径
		{
			// Both branches end in a slash, so callers can append a file name directly.
			storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		}
		else	// 否则获取软件安装目录/data
		{
			storePath = Environment.getDataDirectory().getAbsolutePath() + "/data/";
		}
		return storePath;
	}
	
	/**
	 * Reads UTF-8 lines and joins them with no separator, so "a\nb" becomes "ab"; on an
	 * IOException the result is "" because the text is assigned only after the whole stream is
	 * read.
	 */
	public static String readStream(InputStream is)
	{
		String line = "";
		String allString = "";
		try 
		{
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
			line = reader.readLine();
			while(line != null)
			{
				sb.append(line);
				line = reader.readLine();
			}
			allString = sb.toString();
			reader.close();
			is.close();
		} 
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		return	allString;
	}
	
	// get app version
	public static int getVersionCode(Context context)
	{
		int versionCode = 0;
		
		try
		{
			// Returns 0 when the package named here is not installed, via the caught
			// NameNotFoundException.
			versionCode = context.getPackageManager().
					getPackageInfo("com.lorrorex.mobile", 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		return versionCode;
	}
	
	public static SharedPreferences getLorrorexPrefs(Context context)
	{
		return context.getSharedPreferences(LORROREX_PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	public static SharedPreferences getAlarmPrefs(Context context)
	{
		return context.getSharedPreferences(ALARM_PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	public static void saveAlarm(Context context, Event event)
	{
		SharedPreferences.Editor editor = getAlarmPrefs(context).edit();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(event.getStart());
		// The key is the event title, so two events with the same title keep only the later save;
		// the value is start plus 10 s, e.g. a start of 1,000,000 ms stores 1,010,000.
		editor.putLong(event.getTitle(), calendar.getTimeInMillis() + 10 * 1000);
		editor.commit();
	}
	
	public static long getAlarmTime(Context context, String key)
	{
		// 0 means no alarm is stored under that key.
		return getAlarmPrefs(context).getLong(key, 0);
	}
	
	// 自动设置闹钟 
	public static void setAutoAlarm(Context context, boolean isAutoAlarm)
	{
		SharedPreferences.Editor	editor	= getLorrorexPrefs(context).edit();
		editor.putBoolean("auto_alarm", isAutoAlarm);
		editor.commit();
	}
	
	public static boolean isAutoAlarm(Context context)
	{
		// Defaults to true when never set, as does notification below; set_alarm_today defaults to
		// false instead.
		return getLorrorexPrefs(context).getBoolean("auto_alarm", true);
	}
	
	public static void setNotificationEnabled(Context context, boolean enabled)
	{
		SharedPreferences.Editor editor = getLorrorexPrefs(context).edit();
		editor.putBoolean("notification", enabled);
		editor.commit();
	}
	
	public static boolean isNotificationEnabled(Context context)
	{
		return getLorrorexPrefs(context).getBoolean("notification", true);
	}
	
	public static void setBaiduPushInfo(Context context, String info)
	{
		SharedPreferences.Editor editor = getLorrorexPrefs(context).edit();
		editor.putString("baidupush_info", info);
		editor.commit();
	}
	
	public static String getBaiduPushInfo(Context context)
	{
		return getLorrorexPrefs(context).getString("baidupush_info", "");
	}
	
	public static boolean isAlarmSetToday(Context context)
	{
		return getLorrorexPrefs(context).getBoolean("set_alarm_today", false);
	}
	
	public static void setAlarmSetToday(Context context, boolean isSet)
	{
		SharedPreferences.Editor editor = getLorrorexPrefs(context).edit();
		editor.putBoolean("set_alarm_today", isSet);
		editor.commit();
	}
	
	// defaultBitmap is returned only when base64img is null
	public static Bitmap decodeBase64Image(String base64img, Bitmap defaultBitmap)
	{
		Bitmap bitmap = defaultBitmap;
		
		if(base64img != null)
		{
			// Reset so that any failure on a non-null input yields null rather than the default.
			bitmap = null;
			try
			{
				// Drops as many leading characters as the prefix literal has (22), whatever they
				// are, then decodes with Base64.DEFAULT; a shorter string throws
				// StringIndexOutOfBoundsException, which is caught and leaves null, as do bytes
				// BitmapFactory cannot decode.
				byte[] decodedBytes = Base64.decode(base64img.substring("data:image/jpg;base64,".length()), 0);
				bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return bitmap;
	}
	
	public static Bitmap toRoundedCorners(Bitmap bitmap, int cornerPixels)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, w, h);
		RectF rectF = new RectF(rect);
		float roundPx = (float) cornerPixels;
		
		paint.setAntiAlias(true);
		// The output starts fully transparent, then an opaque rounded rectangle is drawn; the grey
		// colour itself never shows, only its alpha matters.
		canvas.drawARGB(0, 0, 0, 0);
		
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// With SRC_IN the source bitmap is kept only where the rectangle has alpha, so the corners
		// stay transparent; the output is a new ARGB_8888 bitmap of the same size.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		
		return output;
	}
	
	public static String readStreamConcat(InputStream is)
	{
		String line = "";
		String allString = "";
		try 
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			line = reader.readLine();
			while(line != null)
			{
				// Unlike readStream, lines read before an IOException stay in the result.
				allString += line;
				line = reader.readLine();
			}
			reader.close();
			is.close();
		}
		catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		return	allString;
	}
	
	public static String formatTimeOfDay(long milliSeconds)
	{
		// Remainders of the epoch millis within the minute, hour and day; hRemain divided by one
		// hour gives the UTC hour.
		long sRemain = milliSeconds % (1000 * 60);
		long mRemain = milliSeconds % (1000 * 60 * 60);
		long hRemain = milliSeconds % (1000 * 60 * 60 * 24);
		
		long days = milliSeconds / (1000 * 60 * 60 * 24);
		long hours = hRemain / (1000 * 60 * 60) + 8;	// 注意基准是伦敦时间, 真实时间+8
		long mins = mRemain / (1000 * 60);
		long secs = sRemain / 1000;
		
		// Wraps the +8 shift, e.g. 57,600,000 ms (16:00 UTC) gives 24, shown as 00; 3,600,000 ms
		// gives hour 9 and minute 0 and returns " 09:00 " with its surrounding spaces.
		if(hours >= 24) hours -= 24;
		
		// 格式化输出
		StringBuilder builder = new StringBuilder();
		builder.append(" ");

		if(hours < 10)	// 时
		{
			builder.append("0");
			builder.append(hours);
		}
		else
		{
			builder.append(hours);
		}
		builder.append(":");
		if(mins < 10)	// 分
		{
			builder.append("0");
			builder.append(mins);
		}
		else
		{
			builder.append(mins);
		}
		builder.append(" ");
		return builder.toString();
	}
	
	public static Date getDateAfterSeconds(int seconds)
	{
		long curMillis = System.currentTimeMillis();
		// seconds * 1000 is int arithmetic, widened only when added, so it is exact only up to
		// 2,147,483 seconds.
		curMillis += seconds * 1000;
		Date newDate = new Date(curMillis);
		return newDate;
	}
	
	// 当前时间距离下一个H小时之前的时间
	public static long getMillisUntilHour(int H)
	{
		
		long millis = 0;
		Calendar calendar = Calendar.getInstance();
		// Counts whole hours except when H is the next hour: at 14:20 with H = 15 it returns 40
		// min = 2,400,000 ms, but with H = 18 it returns 4 h = 14,400,000 ms, ignoring minutes; at
		// or past H it targets H the next day, e.g. 22:xx with H = 8 gives 10 h, and hour H itself
		// gives 24 h.
		int hour24 = calendar.get(Calendar.HOUR_OF_DAY);
		if(hour24 < H)
		{
			if(H - hour24 == 1)
			{
				millis = (60 - calendar.get(Calendar.MINUTE)) * 60 * 1000;
			}
			else
			{
				millis = (H - hour24) * 60 * 60 * 1000;
			}
		}
		else
		{
			millis = (H + 24 - hour24) * 60 * 60 * 1000;
		}
		return millis;
	}
	
	public static long daysBetween(Date now,Date returnDate)
	{ 
		// Integer division truncates toward zero, so 47 h apart gives 1, and a returnDate 47 h
		// earlier gives -1.
		return (returnDate.getTime() - now.getTime()) / (1000 * 60 * 60 * 24);
	}
	
	public static int getDaysInMonth(int year, int month)
	{
		Calendar  calendar =  Calendar.getInstance();
		calendar.set(Calendar.YEAR,year);//Calendar.YEAR：指示日历字段，可以使用此字段获得或设置年份字段。
		calendar.set(Calendar.MONTH,month-1);//Month的值在0-11之间   
		calendar.set(Calendar.DATE,1);//每月的第x天，一般为1
		// roll changes DATE without touching MONTH, so stepping back from day 1 wraps to that
		// month's last day, e.g. month 2 of a leap year gives 29; month is 1-based here.
		calendar.roll(Calendar.DATE,-1);//滚动日期，放在一个月的最后一天
		return calendar.get(Calendar.DATE);//最后一天的值就是这个月的天数
	}
	
	public static boolean isSameDay(Date other)
	{
		Calendar now = Calendar.getInstance();
		Calendar otherCalendar = Calendar.getInstance();
		otherCalendar.setTime(other);
		
		// Compares fields in the default time zone, so the test is per calendar day, not per 24 h
		// window.
		return ((now.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)) &&
				(now.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH)) &&
				(now.get(Calendar.DAY_OF_MONTH) == otherCalendar.get(Calendar.DAY_OF_MONTH)));
	}
	
	public static String formatDate(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		
		StringBuilder builder = new StringBuilder();
		builder.append(year);
		builder.append("-");
		// Zero-pads to yyyy-MM-dd; Calendar months are 0-based, hence the +1 above, so MONTH 2
		// prints 03.
		if(month < 10) 
		{
			builder.append("0");
		}
		builder.append(month);
		builder.append("-");
		if(day < 10)
		{
			builder.append("0");
		}
		builder.append(day);
		
		return builder.toString();
	}
	
	public static String formatYearMonth(Date date)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		
		StringBuilder builder = new StringBuilder();
		builder.append(year);
		builder.append("-");
		if(month < 10)
		{
			builder.append("0");
		}
		builder.append(month);
		
		return builder.toString();
	}
	
	// true only when the date lies before today
	public static boolean isNotBeforeToday(Date date)
	{
		Calendar now = Calendar.getInstance();
		Calendar other = Calendar.getInstance();
		other.setTime(date);
		
		boolean notBefore = true;
		
		// A past year skips both branches and keeps true; today itself gives false because of the
		// >= below.
		if(notBefore && other.get(Calendar.YEAR) > now.get(Calendar.YEAR))	// 年在未来
		{
			notBefore = false;
		}
		else if(other.get(Calendar.YEAR) == now.get(Calendar.YEAR))	// 同一年
		{
			if(notBefore && other.get(Calendar.MONTH) > now.get(Calendar.MONTH))	// 月在未来
			{
				notBefore = false;
			}
			else if(other.get(Calendar.MONTH) == now.get(Calendar.MONTH))	// 同一月
			{
				if(notBefore && other.get(Calendar.DAY_OF_MONTH) >= now.get(Calendar.DAY_OF_MONTH))	// 今天或日在未来
				{
					notBefore = false;
				}
			}
		}
		
		return notBefore;
	}
	
	public static boolean isNetworkAvailable(Context context)
	{
		if(context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) 
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active, which also yields
			// false.
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if(networkInfo != null)
			{
				return networkInfo.isAvailable();
			}
		}
		return false;
	}
	
	public static boolean isWifiAvailable(Context context)
	{
		if(context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) 
					context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(networkInfo != null)
			{
				return networkInfo.isAvailable();
			}
		}
		return false;
	}
	
	public static boolean isMobileAvailable(Context context)
	{
		if(context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) 
					context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(networkInfo != null)
			{
				return networkInfo.isAvailable();
			}
		}
		return false;
	}
	
	public static int getActiveNetworkType(Context context)
	{
		if(context != null)
		{
			ConnectivityManager connectivityManager = (ConnectivityManager)
					context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if(networkInfo != null)
			{
				if(networkInfo.isAvailable())
				{
					// Returns a ConnectivityManager.TYPE_* value such as TYPE_WIFI; -1 below
					// stands for no usable network.
					return networkInfo.getType();
				}
			}
		}
		return -1;
	}
	
	public static String getWeekStartDate()
	{
		// DAY_OF_WEEK runs Sunday 1 to Saturday 7, so i runs 0 to 6; Monday (1) gives offset 0 and
		// Tuesday (2) gives -1, both landing on this week's Monday, while Sunday (0) gives +1, the
		// following Monday.
		int i = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		if (i == 1)
		i = 0;
		else
		i = 1 - i;
		GregorianCalendar localGregorianCalendar = new GregorianCalendar();
		localGregorianCalendar.add(Calendar.DATE, i);
		Date localDate = localGregorianCalendar.getTime();
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String str = localSimpleDateFormat.format(localDate);
		return str;
	}
	
	public static int getDayOfWeek(Date date)
	{
		Calendar localCalendar = Calendar.getInstance();
		if (date.equals(""))
		localCalendar.setTime(new Date(System.currentTimeMillis()));
		else
		localCalendar.setTime(date);
		// 1 = Sunday through 7 = Saturday, in the default time zone.
		int i = localCalendar.get(Calendar.DAY_OF_WEEK);
		return i;
	}
	
	public static boolean isWithinRange(Date start, Date end)
	{
		Date now = new Date();
		// Allows one hour (3,600,000 ms) of slack on each side, so with start 10:00 and end 12:00
		// any time from 09:00 to 13:00 inclusive counts.
		if ((now.getTime() >= start.getTime() - 3600000L) && (now.getTime() <= end.getTime() + 3600000L))
		return true;
		return false;
	}
	
	public static long millisBetween(Date greater, Date smaller)
	{
		long gap = 0;
		// Absolute difference, so argument order does not matter and equal dates give 0.
		if(greater.after(smaller))
		{
			gap = greater.getTime() - smaller.getTime();
		}
		else
		{
			gap = smaller.getTime() - greater.getTime();
		}
		return gap;
	}
}
