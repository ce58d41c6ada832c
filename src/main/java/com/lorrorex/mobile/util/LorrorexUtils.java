/*
 * Static helpers for an Android app. A single private SharedPreferences file, reached through
 * getPrefs, holds the first-launch flag, saved credentials, the chosen city and province as JSON
 * strings, and the alarm and notification switches. Login runs from the saved account and password
 * through requestLogin. getLoginInfo caches the result in a static field and hands it to the
 * application object, and clearLoginInfo empties both. Other helpers compose bitmaps, decode
 * base64 images, read streams, pick a storage path, hide the soft keyboard and compute times.
 * Anything touching preferences needs a Context.
 */
package com.lorrorex.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.model.Unit;
import com.lorrorex.mobile.net.RestClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has only static members, so every caller shares the same state: the public enabled
 * flag and cachedLoginInfo.
 */
public class LorrorexUtils {

	/**
	 * 登录接口
	 */
	public static final String LOGIN_URL ="https://www.app-server.example/rbac/mobile/login.do";
	
	/**
	 * Plain string tokens: only the literal text matters, so editing a value changes what every
	 * user of the constant sees.
	 */
	public static final String GO_MAIN_TAB_VIEW = "go_main_tabview";
	
	// 返回首页Fragment
	public static final String GO_HOME_VIEW = "go_homeview";

	// 跳转关键字搜索界面
	public static final String GO_SEARCH_VIEW = "go_searchview";

	// 跳转搜索课程界面
	public static final String GO_SEARCH_COURSE_VIEW = "go_search_course_view";

	// 跳转搜索活动界面
	public static final String GO_SEARCH_ACTIVITY_VIEW = "go_search_activity_view";

	// 跳转搜索机构界面
	public static final String GO_SEARCH_ORG_VIEW = "go_search_org_view";

	// 跳转搜索机构导师
	public static final String GO_SEARCH_TECH_VIEW = "go_search_tech_view";

	// 课程详情界面
	public static final String GO_COURSE_INFO_VIEW = "go_course_info_view";

	// 机构详情界面
	public static final String GO_ORG_INFO_VIEW = "go_org_info_view";

	// 用户登录界面
	public static final String GO_LOGIN_VIEW = "go_login_view";

	// 我的下载文件界面
	public static final String GO_DOWNLOAD_ME_VIEW = "go_download_me_view";

	public static final String LAT = "lat";

	public static final String LNG = "lng";

	public static final String SHOW_PREVIOUS = "show_previous";

	// preferences 文件的名称
	private static final String PREFS_NAME = "lorrorex_info";
	// 首次运行的标记
	private static final String FIRST_LAUNCH_KEY = "firstlaunch";

	public static boolean enabled = true;

	public static final String CAN_QUIT = "canQuit";

	/**
	 * Posts loginInfo and returns the parsed reply, or null on any thrown exception. A non-success
	 * server code also counts as a failure, so callers only need to test for null.
	 */
	public static LoginInfo requestLogin(String targetURL, LoginInfo loginInfo) {
		RestClient httpClient = new RestClient();
		
		LoginInfo response = null;
		try {
			response = httpClient.post(targetURL, loginInfo,
					new LoginInfoResponseType());
			// The code is read from the client after post returns, and any value other than
			// "000000" is thrown so the catch below clears the response.
			if (!"000000".equals(httpClient.getCode()))
				throw new Exception(httpClient.getCode());
		} catch (Exception e) {
			e.printStackTrace();
			response = null;
		}
		return response;
	}

	/**
	 * read the data from the stream
	 * 
	 * @param inputStream
	 * @return error: "";
	 */
	public static String readStream(InputStream inputStream) {
		// Returns "" when reading fails, so an empty result can mean either an empty stream or an
		// error.
		String outputString = "";
		try {
			StringBuilder builder = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					inputStream, "utf-8"));
			// readLine strips line terminators and lines are appended with no separator, so "a\nb"
			// comes back as "ab".
			String line = reader.readLine();
			while (line != null) {
				builder.append(line);
				line = reader.readLine();
			}
			outputString = builder.toString();

			// Both streams are closed only when reading succeeds; an exception skips these two
			// calls.
			reader.close();
			inputStream.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return outputString;
	}

	/**
	 * 判断sdcard是否被挂载
	 */
	public static boolean isExternalStorageMounted() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			// 可以读写
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 获取外部存储SD卡路径
	 * 
	 * @return
	 */
	public static String getStoragePath() {
		// Both branches end in "/", so callers can append a file name directly.
		if (isExternalStorageMounted()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/";
		} else {
			return Environment.getDataDirectory().getAbsolutePath() + "/data/";
		}
	}

	/**
	 * 获取SharedPreferences
	 * 
	 * @param context
	 * @return
	 */
	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 绘制钻石游标：total 个底图，第 position 个位置绘制游标
	 */
	public static Bitmap createDiamondsCursor(Context context, int position,
			int total) {
		// Draws total base markers in a row, then draws the cursor drawable over the slot at the
		// 1-based position. Each slot is the drawable's intrinsic width plus a 6-pixel gap.
		Drawable diamond = context.getResources().getDrawable(
				R.drawable.diamonds_cursor);
		final int width = diamond.getIntrinsicWidth();
		final int height = diamond.getIntrinsicHeight();
		final int gap = 6;// 空隙.

		// For example, width 20 and total 3 give a 78-pixel-wide bitmap (26 per slot, including a
		// trailing gap), with base markers drawn at x = 0, 26 and 52.
		Bitmap bitmap = Bitmap.createBitmap((width + gap) * total, height,
				Bitmap.Config.ARGB_8888);
		Bitmap baseBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.diamonds_basic);
		Canvas canvas = new Canvas(bitmap);

		for (int i = 0; i < total; i++) {
			canvas.drawBitmap(baseBitmap, (width + gap) * i, 0, null);
		}
		// With width 20, position 2 sets bounds from 26 to 46, exactly over the second base
		// marker; position 0 or above total puts the cursor outside the drawn row.
		diamond.setBounds((width + gap) * (position - 1), 0, (width + gap)
				* position - gap, height);
		diamond.draw(canvas);
		return bitmap;
	}

	/**
	 * 获取所在省份的ID
	 * 
	 * @param context
	 */
	@Deprecated
	public static String getProvinceId(Context context) {
		// These deprecated helpers keep plain strings under "provinceId" and "cityId", apart from
		// the JSON entries under "province" and "city".
		return getPrefs(context).getString("provinceId", "");
	}

	/**
	 * 保存所在省份的ID
	 * 
	 * @param context
	 */
	@Deprecated
	public static void setProvinceId(Context context, String provinceId) {
		getPrefs(context).edit().putString("provinceId", provinceId).commit();
	}

	/**
	 * 保存所在城市的ID
	 * 
	 * @param context
	 */
	@Deprecated
	public static void setCityId(Context context, String cityId) {
		getPrefs(context).edit().putString("cityId", cityId).commit();
	}

	/**
	 * 获取所在城市的ID
	 * 
	 * @param context
	 */
	@Deprecated
	public static String getCityId(Context context) {
		return getPrefs(context).getString("cityId", "");
	}

	/**
	 * 保存所在城市
	 * 
	 * @param context
	 */
	public static void saveCity(Context context, Lesson city) {
		// The lesson is stored as JSON under "city": remark goes under "code", note under "t", and
		// the unit's id under "countyid"; getCity reads the same keys back.
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		JSONObject object = new JSONObject();
		try {
			// 城市ID
			object.put("id", city.getId());
			// 城市名称
			object.put("name", city.getName());
			// 所在省份ID
			object.put("countyid", city.getUnit().getId());
			object.put("code", city.getRemark());
			object.put("t", city.getNote());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The put happens outside the try, so if a JSONException hits partway, the fields added so
		// far are still saved.
		editor.putString("city", object.toString());
		editor.commit();
	}
	
	
	/**
	 * 保存所在城市
	 * 
	 * @param context
	 */
	public static void saveCityInfo(Context context, Lesson city) {
		// Same body and same "city" key as saveCity, so the two are interchangeable and the later
		// call wins.
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		JSONObject object = new JSONObject();
		try {
			// 城市ID
			object.put("id", city.getId());
			// 城市名称
			object.put("name", city.getName());
			// 所在省份ID
			object.put("countyid", city.getUnit().getId());
			object.put("code", city.getRemark());
			object.put("t", city.getNote());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		editor.putString("city", object.toString());
		editor.commit();
	}

	/**
	 * 获取用户选中的城市
	 * 
	 * @param context
	 */
	public static Lesson getCity(Context context) {

		String city = getPrefs(context).getString("city", "");
		// This fixed default is returned when nothing is stored, or when any key is missing or
		// mistyped. The stored values replace it only after every read has succeeded.
		Lesson cityInfo = new Lesson(3, "北京", 1, "1", "");

		if (!TextUtils.isEmpty(city)) {
			try {
				JSONObject object = new JSONObject(city);
				// 城市ID
				int id = object.getInt("id");
				// 城市名称
				String name = object.getString("name");

				// 城市省份ID
				int provinceId = object.getInt("countyid");

				String note = object.getString("t");

				String code = object.getString("code");

				cityInfo = new Lesson(id, name, provinceId, code, note);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return cityInfo;
	}

	/**
	 * 保存所在省份
	 * 
	 * @param context
	 */
	public static void saveProvince(Context context, Unit province) {
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		JSONObject object = new JSONObject();
		try {
			// 省份ID
			object.put("id", province.getId());
			// 省份名称
			object.put("name", province.getName());
			// Description is stored under "code" and code under "t"; getProvince reads those keys
			// back in the same roles.
			object.put("code", province.getDescription());
			object.put("t", province.getCode());
			// Unlike saveCity, the put is inside the try, so a JSONException leaves the old
			// "province" value untouched, though commit still runs.
			editor.putString("province", object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		editor.commit();
	}

	
	/**
	 * 保存所在省份
	 * 
	 * @param context
	 */
	public static void saveProvinceInfo(Context context, Unit province) {
		// Duplicates saveProvince, writing the same "province" key.
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		JSONObject object = new JSONObject();
		try {
			// 省份ID
			object.put("id", province.getId());
			// 省份名称
			object.put("name", province.getName());
			object.put("code", province.getDescription());
			object.put("t", province.getCode());
			editor.putString("province", object.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		editor.commit();
	}
	
	/**
	 * 获取用户选中的省份
	 * 
	 * @param context
	 */
	public static Unit getProvince(Context context) {

		String province = getPrefs(context).getString("province", "");

		if (!TextUtils.isEmpty(province)) {
			try {
				JSONObject object = new JSONObject(province);
				// 省份ID
				int id = object.getInt("id");
				// 省份名称
				String name = object.getString("name");

				String note = object.getString("t");

				String code = object.getString("code");

				// Returns null when nothing is saved or parsing fails, so callers must check for
				// null.
				return new Unit(id, name, code, note);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	
	/**
	 * 获取用户选中的省份
	 * 
	 * @param context
	 */
	public static Unit getSavedProvince(Context context) {

		// Same logic as getProvince, reading the same key.
		String province = getPrefs(context).getString("province", "");

		if (!TextUtils.isEmpty(province)) {
			try {
				JSONObject object = new JSONObject(province);
				// 省份ID
				int id = object.getInt("id");
				// 省份名称
				String name = object.getString("name");

				String note = object.getString("t");

				String code = object.getString("code");

				return new Unit(id, name, code, note);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	

	/**
	 * 是否是首次运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isFirstLaunch(Context context) {
		// Returns true until setFirstLaunchDone writes false.
		return getPrefs(context).getBoolean(FIRST_LAUNCH_KEY, true);
	}

	/**
	 * 执行了第一次运行后标记
	 * 
	 * @param context
	 */
	public static void setFirstLaunchDone(Context context) {
		getPrefs(context).edit().putBoolean(FIRST_LAUNCH_KEY, false).commit();
	}

	/**
	 * 是否登录
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isLoggedIn(Context context) {
		// Only a non-empty account is checked; clearLoginInfo writes "" so this turns false after
		// logout.
		return !"".equals(getPrefs(context).getString("account", ""));
	}

	/**
	 * 保存登录的用户信息
	 * 
	 * @param context
	 * @param loginInfo
	 */
	public static void saveLoginInfo(Context context, LoginInfo loginInfo) {
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("account", loginInfo.getAccount());
		editor.putString("password", loginInfo.getPassword());
		if (loginInfo.getUserId() != null) {
			editor.putLong("userid", loginInfo.getUserId());
		}
		editor.commit();
	}

	/**
	 * Shared across all callers for the life of the process; only clearLoginInfo resets it.
	 */
	private static LoginInfo cachedLoginInfo;

	/**
	 * loginInfo 缓存
	 * 
	 * @param context
	 * @return
	 */
	public static LoginInfo getLoginInfo(Context context) {
		// The first call with a saved account logs in and waits for requestLogin's reply. If that
		// fails the cache stays null, so the next call tries again.
		if (cachedLoginInfo == null) {
			SharedPreferences preferences = getPrefs(context);
			String account = preferences.getString("account", "");
			if (!"".equals(account)) {
				LoginInfo loginInfo = new LoginInfo();
				loginInfo.setAccount(account);
				loginInfo
						.setPassword(preferences.getString("password", ""));

				loginInfo.setLogontype(2);
				loginInfo.setUserType(1);

				String baiduPushInfo = AppUtils.getBaiduPushInfo(context);
				// The push info is split on "-", and the third field becomes the channel id only
				// when there are at least three fields; otherwise no channel id is set.
				String[] fields = baiduPushInfo.split("-");
				if (fields.length > 2) {
					loginInfo.setChannelId(fields[2]);
				}

				// Only a successful result is passed to the application object, so a failed login
				// leaves the application's previous value there.
				cachedLoginInfo = requestLogin(LOGIN_URL, loginInfo);
				if (cachedLoginInfo != null) {
					((LorrorexApplication) context.getApplicationContext())
							.setLoginInfo(cachedLoginInfo);
				}
			}
		}
		return cachedLoginInfo;
	}

	public static long getUserId(Context context) {
		SharedPreferences preferences = getPrefs(context);
		// Defaults to 0 when never saved, but clearLoginInfo writes -1, so a logged-out user reads
		// -1.
		return preferences.getLong("userid", 0);
	}

	/**
	 * 清除登录信息
	 * 
	 * @param context
	 */
	public static void clearLoginInfo(Context context) {
		// The cache is nulled before the preferences are emptied, so the application object below
		// is given null.
		if (cachedLoginInfo != null) {
			cachedLoginInfo = null;
		}
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("account", "");
		editor.putString("password", "");
		editor.putLong("userid", -1);
		editor.commit();

		((LorrorexApplication) context.getApplicationContext())
				.setLoginInfo(cachedLoginInfo);
	}

	/**
	 * 软件盘隐藏
	 * 
	 * @param et
	 */
	public static void hideKeyboard(EditText et, Activity activity) {
		// The service comes from the EditText's context, but the window token comes from the
		// activity's focused view, which may be a different view; with no focused view nothing
		// happens.
		InputMethodManager imm = ((InputMethodManager) et.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		if (imm == null) {
			return;
		}
		if (activity.getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Clips the bitmap to a rounded rectangle with corner radius roundPx and returns a new ARGB
	 * bitmap; the input is only drawn from.
	 */
	public static Bitmap toRoundedBitmap(Bitmap bitmap, int roundPx) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect dstRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(dstRect);
		float roundPx2 = roundPx;
		paint.setAntiAlias(true);
		// Starts fully transparent, so pixels outside the rounded shape stay transparent in the
		// output.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);

		// The shape is drawn opaque; its colour does not reach the output, only its coverage.
		canvas.drawRoundRect(rectF, roundPx2, roundPx2, paint);
		// SRC_IN keeps the source bitmap's pixels only where the rounded shape was drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, dstRect, dstRect, paint);
		return output;
	}

	/**
	 * 转码
	 * 
	 * @param str
	 * @return
	 */
	public static String toUtf8(String str) {
		String result = null;
		try {
			// Encodes and decodes with the same charset. A null str throws NullPointerException,
			// which this catch does not handle.
			result = new String(str.getBytes("UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String numbers = "0123456789";

	/**
	 * 随机数
	 * 
	 * @param length
	 * @return
	 */
	public static String generateRandomNumeric(int length) {
		Long time = System.currentTimeMillis();
		StringBuffer number = new StringBuffer();
		Random random = new Random(time);

		for (int i = 0; i < length; i++) {
			// Each character is an independent digit from 0 to 9, so leading zeros are possible;
			// length 0 or less returns "".
			number.append(numbers.charAt(random.nextInt(numbers.length())));
		}
		String result = number.toString();
		return result;
	}
	
	private final static String BASE64_HEADER = "data:image/jpg;base64,";

	/**
	 * A null input returns defaultValue, and any decoding failure returns null.
	 */
	public static Bitmap decodeBase64Image(String base64, Bitmap defaultValue) {
		Bitmap result = defaultValue;
		if (base64 != null) {
			// 解码失败时返回 null
			result = null;
			try {
				// The first BASE64_HEADER.length() characters are dropped without being checked,
				// so input must carry a prefix of that length. A shorter string throws, and the
				// catch turns that into a null result.
				byte[] data = Base64.decode(
						base64.substring(BASE64_HEADER.length()),
						Base64.DEFAULT);
				result = BitmapFactory.decodeByteArray(data, 0, data.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 上课闹铃
	 * @param context
	 * @param autoRing
	 */
	public static void setAutoAlarm(Context context, boolean autoRing) {
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("auto_alarm", autoRing);
		editor.commit();
	}
	
	public static boolean isAutoAlarm(Context context) {
		// Defaults to true before setAutoAlarm is ever called.
		return getPrefs(context).getBoolean("auto_alarm", true);
	}
	
	/**
	 * 通知开关
	 * @param context
	 * @param notificationEnabled
	 */
	public static void setNotificationEnabled(Context context,
			boolean notificationEnabled) {
		SharedPreferences preferences = getPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("notification", notificationEnabled);
		editor.commit();
	}

	public static boolean isNotificationEnabled(Context context) {
		// Defaults to true before setNotificationEnabled is ever called.
		return getPrefs(context).getBoolean("notification", true);
	}

	/**
	 * 获取date
	 * 
	 * @param i
	 *            (秒)
	 * @return
	 */
	public static Date getDateAfterSeconds(int i) {
		// The seconds are scaled to milliseconds and added to now; for example 90 gives a Date
		// 90,000 ms ahead.
		Date currentDate = new Date(System.currentTimeMillis() + i * 1000);
		return currentDate;
	}

	/**
	 * 距离某一时刻的毫秒数
	 * 
	 * @param hour
	 *            24小时制
	 * @return 毫秒
	 */
	public static long millisUntilHour(int hour) {
		// Works in whole minutes from the current hour and minute and ignores seconds. The result
		// is the time until the next point where the clock reads hour:00.
		Calendar now = Calendar.getInstance();
		int nowHour = now.get(Calendar.HOUR_OF_DAY);

		long time = 0;
		if (nowHour < hour) {
			// This branch gives the same value as the general formula below. At 15:20 with hour
			// 16, both yield 40 minutes, or 2,400,000 ms.
			if ((hour - nowHour) == 1) { // 1Hour
				int min = now.get(Calendar.MINUTE);
				time = (1000 * 60) * (60 - min);
			} else {
				int min = now.get(Calendar.MINUTE);
				// At 14:20 with hour 16: 60*2-20 = 100 minutes, which is 6,000,000 ms.
				time = (1000 * 60) * (60 * (hour - nowHour) - min);
			}
		} else {
			int min = now.get(Calendar.MINUTE);
			// A target at or before the current hour rolls to the next day. At 22:10 with hour 8
			// the result is 60*10-10 = 590 minutes, and at 08:10 with hour 8 it is 24 hours minus
			// 10 minutes.
			time = (1000 * 60) * (60 * (hour + 24 - nowHour) - min);
		}
		return time;

	}
}
