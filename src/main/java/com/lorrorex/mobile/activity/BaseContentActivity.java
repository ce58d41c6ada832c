/*
 * Keeps a stack of pages inside one ViewAnimator. The subclass's first page sits at index 0,
 * showPage appends a new view and displays it, and backPage removes the top one, so the visible
 * page is always the last child. The back key pops pages before the activity itself closes. The
 * course, org, teacher and progress selections are plain fields that callers set and read through
 * the accessors. A receiver maps each go_* action to an activity to start; it is registered in
 * onResume and removed in onPause, so paused screens ignore those broadcasts.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.mobile.map.MapSearchView;
import com.lorrorex.mobile.map.MapSearchView2;
import com.lorrorex.mobile.map.OrgMapView;
import com.lorrorex.mobile.map.SearchTechMapView;
import com.lorrorex.mobile.parser.PlinItem;
import com.lorrorex.mobile.ui.LoadingDialog;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.view.ActivityInfoView;
import com.lorrorex.mobile.view.CourseInfoView;
import com.lorrorex.mobile.view.OrgInfoView;
import com.lorrorex.mobile.view.ResetPasswordView;
import com.lorrorex.mobile.view.SearchByWordView;
import com.lorrorex.mobile.view.TeacherInfoView;

/**
 * 内容页基类：页面容器（第一页由 createContentView 提供，其他页压入，返回键弹出）、
 * 当前选择（课程、机构、老师、活动）、加载框，以及前台界面的 go_* 跳转广播。
 */
public abstract class BaseContentActivity extends Activity {

	/**
	 * Slide time in milliseconds, shared by all four page animations.
	 */
	private static final long ANIMATION_DURATION = 300;

	/** 页面容器：第一个子 view 是 createContentView()，之后每个子 view 是压入的一页 */
	protected ViewAnimator viewAnimator;

	/**
	 * These are built once in onCreate. showPage uses inFromRight with outToLeft, and backPage
	 * uses inFromLeft with outToRight, so a popped page leaves the way it came in.
	 */
	protected Animation outToLeft;

	protected Animation inFromRight;

	protected Animation outToRight;

	protected Animation inFromLeft;

	/** 当前显示的页 */
	protected View currentPage;

	/**
	 * The selections are kept until replaced; nothing in this class clears them.
	 */
	private CourseVO course;

	private OrgVO org;

	private TeacherVO teacher;

	private PlinItem progressInfo;

	/**
	 * Null until the first showLoading; after that the same dialog is reused and only its text
	 * changes.
	 */
	private LoadingDialog loadingDialog;

	/** go_* 跳转广播和各自打开的界面 */
	private static final String[] ACTIONS = { LorrorexUtils.GO_MAIN_TAB_VIEW, LorrorexUtils.GO_LOGIN_VIEW,
			LorrorexUtils.GO_SEARCH_COURSE_VIEW, LorrorexUtils.GO_SEARCH_ORG_VIEW,
			LorrorexUtils.GO_SEARCH_TECH_VIEW, LorrorexUtils.GO_SEARCH_ACTIVITY_VIEW,
			LorrorexUtils.GO_COURSE_INFO_VIEW, LorrorexUtils.GO_ORG_INFO_VIEW,
			LorrorexUtils.GO_DOWNLOAD_ME_VIEW, LorrorexUtils.GO_SEARCH_VIEW };

	/**
	 * Read in parallel with ACTIONS: the action at index i opens SCREENS[i], so both arrays must
	 * keep the same length and order. For example, GO_LOGIN_VIEW at index 1 opens LoginActivity.
	 */
	private static final Class<?>[] SCREENS = { MainTabActivity.class, LoginActivity.class,
			SearchCourseActivity.class, SearchOrgActivity.class, SearchTechActivity.class,
			SearchActivityActivity.class, CourseInfoActivity.class, OrgInfoActivity.class,
			DownloadMeActivity.class, SearchByWordActivity.class };

	/**
	 * A single instance, so the same object is registered and unregistered on every resume and
	 * pause pair.
	 */
	private final BroadcastReceiver navigationReceiver = new NavigationReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Offsets are fractions of the parent width: 1.0 starts one full width to the right, -1.0
		// one width to the left, and 0.0 is the resting place.
		inFromRight = createAnimation(1.0f, 0.0f);
		outToLeft = createAnimation(0.0f, -1.0f);
		inFromLeft = createAnimation(-1.0f, 0.0f);
		outToRight = createAnimation(0.0f, 1.0f);

		viewAnimator = new ViewAnimator(this);
		// The first page becomes index 0, and backPage never removes it.
		currentPage = createContentView();
		viewAnimator.addView(currentPage);
		setContentView(viewAnimator);

		// The login screen is started on top without finishing this activity, so this activity
		// stays underneath it in the task.
		if (isLoginRequired() && !LorrorexUtils.isLoggedIn(this)) {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	/**
	 * Builds a horizontal slide between two x positions relative to the parent; y stays at 0, so
	 * pages move only sideways.
	 */
	private static Animation createAnimation(float fromX, float toX) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX,
				Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animation.setDuration(ANIMATION_DURATION);
		return animation;
	}

	/**
	 * 界面的第一页
	 */
	protected abstract View createContentView();

	/**
	 * 是否需要登录后才能打开
	 */
	protected abstract boolean isLoginRequired();

	/**
	 * 刷新界面
	 */
	public void onRefresh() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 只有前台界面接收跳转广播
		IntentFilter filter = new IntentFilter();
		// All go_* actions share one filter, and receiving is limited to the resumed activity
		// because the registration lasts only until onPause.
		for (String action : ACTIONS) {
			filter.addAction(action);
		}
		registerReceiver(navigationReceiver, filter);
	}

	@Override
	protected void onPause() {
		// This must mirror the registration in onResume; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(navigationReceiver);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Dismisses a loading dialog that may still be up, so it does not outlive the activity's
		// window.
		hideLoading();
		super.onDestroy();
	}

	/**
	 * 压入新的一页
	 */
	protected void showPage(View page) {
		// For example, with only the first page present, the child count becomes 2 after addView
		// and index 1 is displayed.
		viewAnimator.setInAnimation(inFromRight);
		viewAnimator.setOutAnimation(outToLeft);
		viewAnimator.addView(page);
		viewAnimator.setDisplayedChild(viewAnimator.getChildCount() - 1);
		currentPage = page;
	}

	/**
	 * 弹出当前页，返回上一页；只有第一页时返回 false
	 */
	protected boolean backPage() {
		int count = viewAnimator.getChildCount();
		// Index 0 is the first page, so a single child means there is nothing to pop and the
		// caller falls back to the default back behaviour.
		if (count < 2) {
			return false;
		}
		View top = viewAnimator.getChildAt(count - 1);
		viewAnimator.setInAnimation(inFromLeft);
		viewAnimator.setOutAnimation(outToRight);
		// The page below is displayed before the top page is removed, so the reverse slides run
		// between these two pages. For example, with 3 children, index 1 is shown and index 2 is
		// removed, leaving 2.
		viewAnimator.setDisplayedChild(count - 2);
		viewAnimator.removeView(top);
		currentPage = viewAnimator.getCurrentView();
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key pops a page when one can be popped and consumes the event; otherwise the
		// default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && backPage()) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// The same rule applies here: the default back behaviour runs only when no pushed page is
		// left.
		if (!backPage()) {
			super.onBackPressed();
		}
	}

	public void addTask(AsyncTask<Void, Void, Object> task) {
		// Starts the task at once; this class keeps no reference to it, so the task is not
		// cancelled when the activity goes away.
		task.execute();
	}

	public void showLoading(String text) {
		// Creates the dialog on first use with the given text; later calls only change the text,
		// so at most one loading dialog exists per activity.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, text);
		} else {
			loadingDialog.setText(text);
		}
		loadingDialog.show();
	}

	public void hideLoading() {
		// Does nothing when no dialog was ever created, so it can be called before any
		// showLoading.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	public CourseVO getCourse() {
		return course;
	}

	public void setCourse(CourseVO course) {
		this.course = course;
	}

	public OrgVO getOrg() {
		return org;
	}

	public void setOrg(OrgVO org) {
		this.org = org;
	}

	public TeacherVO getTeacher() {
		return teacher;
	}

	public void setTeacher(TeacherVO teacher) {
		this.teacher = teacher;
	}

	public PlinItem getProgressInfo() {
		return progressInfo;
	}

	public void setProgressInfo(PlinItem progressInfo) {
		this.progressInfo = progressInfo;
	}

	/**
	 * selectOrg and setSelectedOrg both only store the org, as setOrg does; neither opens a page.
	 */
	public void selectOrg(OrgVO org) {
		setOrg(org);
	}

	public void setSelectedOrg(OrgVO org) {
		setOrg(org);
	}

	/** 课程地图 */
	public void showNearbyMap() {
		// Each call builds and pushes a new view, so two calls stack two copies and back removes
		// them one at a time.
		showPage(new MapSearchView(this));
	}

	/** 活动地图 */
	public void showMap() {
		showPage(new MapSearchView2(this));
	}

	/** 老师地图 */
	public void showMapTeacher() {
		showPage(new SearchTechMapView(this));
	}

	/** 机构地图 */
	public void reload() {
		showPage(new OrgMapView(this));
	}

	/** 老师详情（getTeacher） */
	public void showSearchResult() {
		showPage(new TeacherInfoView(this));
	}

	/** 活动详情（getProgressInfo） */
	public void showClassSchedule() {
		showPage(new ActivityInfoView(this));
	}

	/** 课程详情（getCourse） */
	public void showCourseList() {
		showPage(new CourseInfoView(this));
	}

	/** 机构详情（getOrg） */
	public void showCommentList() {
		showPage(new OrgInfoView(this));
	}

	/**
	 * openSelectedOrg and showOrgDetail both push the same OrgInfoView page that showCommentList
	 * pushes.
	 */
	public void openSelectedOrg() {
		showCommentList();
	}

	public void showOrgDetail() {
		showCommentList();
	}

	/** 注册 */
	public void showOrgList() {
		// Starts RegisterActivity as a separate activity instead of pushing a page, so the page
		// stack here stays as it was.
		startActivity(new Intent(this, RegisterActivity.class));
	}

	/** 找回密码 */
	public void showTeacherList() {
		showPage(new ResetPasswordView(this));
	}

	/** 关键字搜索（搜索类型为 application 的 layoutMode） */
	public void showSearchByWord() {
		showPage(new SearchByWordView(this));
	}

	/**
	 * switchLayout and goHome both push a new SearchByWordView page; they do not pop back to the
	 * first page.
	 */
	public void switchLayout() {
		showSearchByWord();
	}

	public void goHome() {
		showSearchByWord();
	}

	/**
	 * go_* 跳转广播：打开各自的界面
	 */
	private class NavigationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A linear search over ACTIONS; an action that is not in the list starts nothing.
			for (int i = 0; i < ACTIONS.length; i++) {
				if (ACTIONS[i].equals(intent.getAction())) {
					Intent screen = new Intent(BaseContentActivity.this, SCREENS[i]);
					// Only the main-tab action at index 0 adds FLAG_ACTIVITY_CLEAR_TOP; every
					// other screen is simply started on top.
					if (i == 0) {
						// 主界面重新创建，打开 application 的 courseType 标签
						screen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
					startActivity(screen);
					// Returns after the first match, so at most one screen starts per broadcast.
					return;
				}
			}
		}
	}
}
