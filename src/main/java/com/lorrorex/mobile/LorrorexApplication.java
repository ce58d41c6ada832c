/*
 * Holds process-wide mutable state: which tab MainTabActivity opens next, search origin, mode and
 * keyword, the login info, the current course, org and teacher, three home-page caches and a
 * month-keyed schedule cache. Fields are reached only through getters and setters, with no checks
 * on values or ranges. Nothing is persisted, so every field returns to its initializer when the
 * process is restarted.
 */
package com.lorrorex.mobile;

import android.app.Application;

import com.lorrorex.common.vo.baac.LoginInfo;
import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.common.vo.ec.OrgVO;
import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.model.CourseList;
import com.lorrorex.mobile.model.MenuItemList;
import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.parser.PlinItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.List;

/**
 * 应用程序：全局状态（当前标签、搜索条件、登录信息、当前选择、首页和课程表缓存）
 */
public class LorrorexApplication extends Application {

	/** MainTabActivity 下次打开的标签 (0..3) */
	private int courseType = 0;

	/** 搜索发起的位置 (0 首页, 1 关键字搜索页) */
	private int tabIndex = 0;

	/** 搜索类型：1 课程, 2 机构, 3 老师 */
	private int layoutMode = 1;

	/**
	 * Starts non-null, so getKeyword returns null only after setKeyword(null).
	 */
	private String keyword = "";

	/**
	 * Null until setLoginInfo runs; kept only in memory.
	 */
	private LoginInfo loginInfo;

	private CourseVO currentCourse;

	private OrgVO currentOrg;

	private TeacherVO currentTeacher;

	private PlinItem currentListState;

	/** 首页缓存：广告、推荐课程、推荐机构 */
	private MenuItemList techList;

	private CourseList orgList;

	private OrgList activityList;

	/** 课程表缓存，键为 yyyy-MM */
	private HashMap<String, HashMap<String, List<OCourseScheduleVO>>> scheduleMap = new HashMap<String, HashMap<String, List<OCourseScheduleVO>>>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so the shared ImageLoader is
		// initialised before any screen can call it.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public int getCourseType() {
		return courseType;
	}

	/**
	 * No range check: values outside the 0..3 noted on courseType are stored as given.
	 */
	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public int getLayoutMode() {
		return layoutMode;
	}

	public void setLayoutMode(int layoutMode) {
		this.layoutMode = layoutMode;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public LoginInfo getLoginInfo() {
		return loginInfo;
	}

	public void setLoginInfo(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	public CourseVO getCurrentCourse() {
		return currentCourse;
	}

	public void setCurrentCourse(CourseVO currentCourse) {
		this.currentCourse = currentCourse;
	}

	public OrgVO getCurrentOrg() {
		return currentOrg;
	}

	public void setCurrentOrg(OrgVO currentOrg) {
		this.currentOrg = currentOrg;
	}

	public TeacherVO getCurrentTeacher() {
		return currentTeacher;
	}

	public PlinItem getCurrentListState() {
		return currentListState;
	}

	public MenuItemList getTechList() {
		return techList;
	}

	/**
	 * Setter names differ from the fields: setDataCache writes techList, setAppConfig writes
	 * orgList and setAppData writes activityList.
	 */
	public void setDataCache(MenuItemList techList) {
		this.techList = techList;
	}

	public CourseList getOrgList() {
		return orgList;
	}

	public void setAppConfig(CourseList orgList) {
		this.orgList = orgList;
	}

	public OrgList getActivityList() {
		return activityList;
	}

	public void setAppData(OrgList activityList) {
		this.activityList = activityList;
	}

	/**
	 * Returns the live map, not a copy, so callers that put or remove entries change the cache
	 * itself.
	 */
	public HashMap<String, HashMap<String, List<OCourseScheduleVO>>> getScheduleMap() {
		return scheduleMap;
	}

	/**
	 * Replaces the whole cache; any reference obtained earlier from getScheduleMap keeps pointing
	 * at the old map.
	 */
	public void setScheduleMap(HashMap<String, HashMap<String, List<OCourseScheduleVO>>> scheduleMap) {
		this.scheduleMap = scheduleMap;
	}
}
