/*
 * Works the Mine tab's account features through the real screens: it clicks views, types into
 * fields and waits for the toast, dialog or started activity each action produces. Login state
 * lives in the "lorrorex_info" preferences. It is cleared before every test, and loggedInMine
 * writes the seed account there before launching. Robolectric does not run started activities, so
 * next() takes each started intent and builds that activity, and mainTab() reads the selected tab
 * of the main tabs a screen starts. Replies arrive through the main looper, so checks wait through
 * AppHost.waitFor.
 */
package com.lorrorex.mobile.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.mobile.AppHost;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.LoginActivity;
import com.lorrorex.mobile.activity.MineActivity;
import com.lorrorex.mobile.activity.MyMoneyActivity;
import com.lorrorex.mobile.activity.RegisterActivity;
import com.lorrorex.mobile.activity.SettingsActivity;
import com.lorrorex.mobile.util.AppUtils;
import com.lorrorex.mobile.util.LorrorexUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import backend.BackendServer;

/** The account jobs of the Mine tab, driven through the real screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which the backend replacement's https server needs
public class AccountTest {

	@BeforeClass
	public static void startBackend() {
		AppHost.startBackend();
	}

	@Before
	public void loggedOut() {
		// Each test starts logged out, whatever the test before it saved.
		LorrorexUtils.clearLoginInfo(RuntimeEnvironment.getApplication());
	}

	@Test
	public void mineShowsLoginState() throws Exception {
		// Logged out, the Mine screen shows the login icon and hides both the logged-in block and
		// the logout row.
		Activity mine = AppHost.launch(3).getCurrentActivity();
		assertEquals(View.VISIBLE, mine.findViewById(R.id.ib_login_icon).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.logged_in).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.ll_logout).getVisibility());
		mine = loggedInMine(); // a cold start with the saved account logs in again
		assertEquals("知新号: 1001", text(mine, R.id.login_id));
		ImageView avatar = mine.findViewById(R.id.avatar);
		assertEquals(96, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth()); // the server's image
		assertEquals(View.GONE, mine.findViewById(R.id.un_login).getVisibility());
		assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_logout).getVisibility());
	}

	@Test
	public void logInWithAccountAndPassword() throws Exception {
		Activity mine = AppHost.launch(3).getCurrentActivity();
		mine.findViewById(R.id.ib_login_icon).performClick();
		Activity login = next(mine);
		View form = login.getWindow().getDecorView(), go = login.findViewById(R.id.btn_login);
		// The clicks follow the form's order of checks: nothing typed, then a user name without a
		// password, then a wrong password the server refuses, and finally the correct password.
		go.performClick();
		toast("请输入用户名、Email或手机号");
		type(form, R.id.et_username, "parent");
		go.performClick();
		toast("请输入密码");
		type(form, R.id.et_userpwd, "wrong1");
		go.performClick();
		toast("登录失败!");
		type(form, R.id.et_userpwd, "123456");
		go.performClick();
		// A successful login starts the main tabs again, whose Mine tab shows the account's name,
		// and stores user id 1001.
		assertEquals("王建国", text(mainTab(next(login)), R.id.login_name));
		assertEquals(1001L, prefs().getLong("userid", 0));
		login.findViewById(R.id.ib_return).performClick(); // return: logs out, back to Mine
		assertEquals("", prefs().getString("account", ""));
		assertEquals(View.VISIBLE, mainTab(next(login)).findViewById(R.id.un_login).getVisibility());
	}

	@Test
	public void quickRegisterAndForgotPasswordOpenTheirScreens() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.quick_reg_btn).performClick();
		Activity register = next(login);
		assertTrue(register instanceof RegisterActivity);
		// Pressing back on the registration screen starts the main tabs, with Mine selected.
		register.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(mainTab(next(register)) instanceof MineActivity);
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.find_pwd_btn).performClick();
		// Forgot-password starts no activity. It shows a ResetPasswordView inside the login
		// screen, found by walking up from its button.
		assertTrue(page(login, ResetPasswordView.class).isShown());
	}

	@Test
	public void registerWithMobileCodeAndPassword() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.quick_reg_btn).performClick();
		Activity register = next(login);
		View form = register.getWindow().getDecorView();
		TextView send = form.findViewById(R.id.btn_verify_code);
		// Each pair is a typed number and its expected toast. The seven-digit number fails the
		// local check, a known number is refused by the server, and a new number gets a code,
		// which starts the countdown.
		for (String[] c : new String[][] { { "1391234", "请输入正确的手机号" }, { "13800138000", "该手机号已注册过，请直接登录!" },
				{ "13912345678", "验证码已通过短信方式发送到您的手机，请注意查收。" } }) {
			type(form, R.id.et_mobile, c[0]);
			send.performClick();
			toast(c[1]);
		}
		assertFalse(send.isEnabled()); // the countdown
		assertTrue(send.getText().toString().endsWith("秒后重新获取"));
		// This is the code the backend issued for that number, used in the last row below.
		String code = BackendServer.verifyCode("13912345678");
		// Each row gives the number, code, password and expected toast, in the form's order of
		// checks. The rows are: a missing number, a missing code, "12345" (5 characters, under the
		// minimum of 6), a 26-character password (over the maximum of 25), a wrong code, and
		// finally the right code.
		for (String[] c : new String[][] { { "", "1", "123456", "请输入手机号" }, { "13912345678", "", "123456", "请输入手机验证码" },
				{ "13912345678", "1", "12345", "请输入至少6位新密码" },
				{ "13912345678", "1", "12345678901234567890123456", "密码不能超过25位" },
				{ "13912345678", "x", "secret1", "手机验证码错误，请重新输入!" }, { "13912345678", code, "secret1", "注册成功!" } }) {
			type(form, R.id.et_mobile, c[0]);
			type(form, R.id.et_verify_code, c[1]);
			type(form, R.id.et_userpwd, c[2]);
			form.findViewById(R.id.btn_register).performClick();
			toast(c[3]);
		}
		// After registering, the new account is logged in, and Mine shows its name once the login
		// reply arrives.
		Activity mine = mainTab(next(register));
		AppHost.waitFor(() -> "a5678".equals(text(mine, R.id.login_name)));
		assertEquals("知新号: " + prefs().getLong("userid", 0), text(mine, R.id.login_id)); // the new user's id is stored
	}

	@Test
	public void resetPasswordBySmsCode() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.find_pwd_btn).performClick();
		View form = page(login, ResetPasswordView.class);
		TextView send = form.findViewById(R.id.btn_verify_code);
		type(form, R.id.et_mobile, "13700000001");
		send.performClick();
		// The first number draws a refusal and no code. The second gets a code, which verifyCode
		// reads below.
		toast("该手机号未注册过，请检查账号!");
		type(form, R.id.et_mobile, "13800138002");
		send.performClick();
		toast("验证码已通过短信方式发送到您的手机，请注意查收。");
		// The new password is typed once and kept through both attempts.
		type(form, R.id.et_userpwd, "newpass1");
		for (String[] c : new String[][] { { "x", "手机验证码错误，请重新输入!" },
				{ BackendServer.verifyCode("13800138002"), "重置成功!" } }) {
			type(form, R.id.et_verify_code, c[0]);
			form.findViewById(R.id.btn_register).performClick();
			toast(c[1]);
		}
		// A successful reset also stores the new password as the saved login.
		assertEquals("newpass1", prefs().getString("password", ""));
		Activity mine = mainTab(next(login)); // Mine logs in with the new password
		AppHost.waitFor(() -> "李华".equals(text(mine, R.id.login_name)));
	}

	@Test
	public void logoutAsksFirst() throws Exception {
		Activity mine = loggedInMine();
		mine.findViewById(R.id.ll_logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出登录账户吗?", shadowOf(dialog).getMessage().toString());
		// Cancel closes the dialog and leaves the stored account in place.
		tap(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals("parent", prefs().getString("account", ""));
		mine.findViewById(R.id.ll_logout).performClick();
		// Confirm clears the stored account and restarts the main tabs logged out.
		tap(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("", prefs().getString("account", ""));
		assertEquals(View.VISIBLE, mainTab(next(mine)).findViewById(R.id.un_login).getVisibility());
	}

	@Test
	public void myMoneyShowsTheAccount() throws Exception {
		Activity mine = loggedInMine();
		mine.findViewById(R.id.ll_mine_meituan_ticker).performClick();
		MyMoneyActivity money = (MyMoneyActivity) next(mine);
		// The total is the two balances added and then formatted: 1000.50 + 280.00 = 1280.50,
		// shown as "1,280.5元" once the account reply arrives.
		AppHost.waitFor(() -> "1,280.5元".equals(text(money, R.id.total_money)));
		assertEquals("2015,0001", text(money, R.id.account_id));
		assertEquals("1000.50", text(money, R.id.available_balance));
		assertEquals("280.00", text(money, R.id.unavailable_balance));
		money.findViewById(R.id.money_in).performClick();
		// Both money buttons only show a toast.
		toast("充值功能正在筹备中，敬请期待。");
		money.findViewById(R.id.money_out).performClick();
		toast("提现功能正在筹备中，敬请期待。");
	}

	@Test
	public void comingSoonRowsAskToLogInFirst() throws Exception {
		// These five rows need a login. Logged out, each one starts LoginActivity.
		int[] rows = { R.id.ll_mine_favorite, R.id.ll_order, R.id.ll_activity, R.id.ll_payment, R.id.ll_mine_meituan_ticker };
		Activity mine = AppHost.launch(3).getCurrentActivity();
		for (int row : rows) {
			mine.findViewById(row).performClick();
			assertTrue(next(mine) instanceof LoginActivity);
		}
		mine = loggedInMine();
		// Logged in, the first four rows only show a toast. The fifth opens MyMoneyActivity
		// instead, so the loop stops at texts.length.
		String[] texts = { "我的收藏夹功能正在积极筹备中，敬请期待.", "订单功能正在积极筹备中，敬请期待.",
				"我的报名功能正在积极筹备中，敬请期待.", "续费功能正在积极筹备中，敬请期待." };
		for (int i = 0; i < texts.length; i++) {
			mine.findViewById(rows[i]).performClick();
			toast(texts[i]);
		}
	}

	@Test
	public void checkForUpdate() throws Exception {
		Activity mine = AppHost.launch(3).getCurrentActivity();
		mine.findViewById(R.id.ll_update).performClick();
		// The update check waits on the network, so the dialog appears later.
		AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件更新提示", shadowOf(dialog).getTitle().toString());
		tap(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent[] install = new Intent[1];
		// getNextStartedActivity removes the intent it returns. The short-circuit therefore keeps
		// the first intent found instead of polling again.
		AppHost.waitFor(() -> install[0] != null || (install[0] = shadowOf(mine).getNextStartedActivity()) != null);
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The installer intent points at the downloaded file on disk and carries the
		// package-archive type.
		assertTrue(new java.io.File(install[0].getData().getPath()).isFile());
		// the teacher app: its row, the QR code, OK, then the installer with the store's package of that name
		mine.findViewById(R.id.ll_downloadlexueapp).performClick();
		Activity teacherApp = next(mine);
		teacherApp.findViewById(R.id.download_btn).performClick();
		tap(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		AppHost.waitFor(() -> (install[0] = shadowOf(teacherApp).getNextStartedActivity()) != null);
		// The downloaded file is read as a zip: its first entry must be AndroidManifest.xml, and
		// it must name the teacher package.
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(install[0].getData().getPath()))) {
			assertEquals("AndroidManifest.xml", zip.getNextEntry().getName());
			assertTrue(new String(zip.readAllBytes(), "UTF-8").contains("\"com.lorrorex.android.teacher\""));
		}
		// the server's version is not newer than the installed one
		shadowOf(mine.getPackageManager()).getInternalMutablePackageInfo("com.lorrorex.mobile").versionCode = 2;
		mine.findViewById(R.id.ll_update).performClick();
		toast("当前已经是最新版本");
	}

	@Test
	public void settingsClearCacheAndSwitches() throws Exception {
		Activity mine = AppHost.launch(3).getCurrentActivity();
		mine.findViewById(R.id.ll_setting).performClick();
		SettingsActivity settings = (SettingsActivity) next(mine);
		settings.findViewById(R.id.ll_clear).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要清除本地缓存数据吗？", shadowOf(dialog).getMessage().toString());
		tap(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// After cancelling, nothing is cleared, so no toast appears.
		assertNull(ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.ll_clear).performClick();
		tap(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		toast("缓存已清除");
		settings.findViewById(R.id.switch_auto_alarm).performClick();
		settings.findViewById(R.id.switch_notification).performClick();
		// Each switch click turns its stored setting off.
		assertFalse(AppUtils.isAutoAlarm(settings));
		assertFalse(AppUtils.isNotificationEnabled(settings));
		// A fresh SettingsActivity reads the stored setting back, so the alarm switch shows the
		// close icon.
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ImageView alarm = settings.findViewById(R.id.switch_auto_alarm);
		assertEquals(R.drawable.close_icon, shadowOf(alarm.getDrawable()).getCreatedFromResId());
		settings.findViewById(R.id.ll_backup).performClick();
		assertTrue(settings.isFinishing());
	}

	/** The Mine tab after a start with the seed's parent account saved. */
	private static Activity loggedInMine() throws Exception {
		// commit writes at once, so the saved account is present when the launch reads it. The
		// method then waits until the login reply puts the name on screen.
		prefs().edit().putString("account", "parent").putString("password", "123456").commit();
		Activity mine = AppHost.launch(3).getCurrentActivity();
		AppHost.waitFor(() -> "王建国".equals(text(mine, R.id.login_name)));
		return mine;
	}

	private static SharedPreferences prefs() {
		// Mode 0 is Context.MODE_PRIVATE. This file holds the account, password and user id that
		// the tests check.
		return RuntimeEnvironment.getApplication().getSharedPreferences("lorrorex_info", 0);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(View form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	/** Waits for the toast (after a network reply, if any). */
	private static void toast(String text) throws InterruptedException {
		AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Taps a dialog button: its listener runs from the main looper. */
	private static void tap(AlertDialog dialog, int button) throws InterruptedException {
		dialog.getButton(button).performClick();
		AppHost.idle(0);
	}

	/** The page pushed on the login screen (reset password). */
	private static <T extends View> T page(Activity login, Class<T> type) {
		// btn_register sits on the reset-password page, so walking up its parents reaches the page
		// of the given type.
		Object v = login.findViewById(R.id.btn_register);
		while (!type.isInstance(v)) v = ((View) v).getParent();
		return type.cast(v);
	}

	/** The Mine tab of the main tabs the broadcast started. */
	private static Activity mainTab(Activity main) {
		// The started main screen is a TabActivity, and its current activity is the selected tab.
		return ((android.app.TabActivity) main).getCurrentActivity();
	}

	/** Waits for the given activity to start another one, then builds that one as the system would. */
	private static Activity next(Activity from) throws Exception {
		Intent[] started = new Intent[1];
		// The short-circuit keeps the intent once found, because getNextStartedActivity removes
		// each intent it returns.
		AppHost.waitFor(() -> started[0] != null || (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume with the started intent, as
		// the system would.
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}
}
