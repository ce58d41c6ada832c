/*
 * Builds the home screen: inflates home_view into this LinearLayout, looks up its child views,
 * labels the city picker and attaches one listener object per control, each given this view. Three
 * lists come from the application's cache; loadLists posts each non-empty cached list to the
 * shared static mainHandler as a typed message, or else starts a network task whose callback
 * receives the result. The ad pager's size is recorded later by a layout listener, and refreshData
 * runs a carousel task on its own thread. mainHandler must exist before loadLists runs, which
 * initViews ensures by its order.
 */
package com.lorrorex.mobile.view;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.HomeActivity;
import com.lorrorex.mobile.model.CourseList;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.model.MenuItemList;
import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.network.AdListTask;
import com.lorrorex.mobile.network.CourseListTask;
import com.lorrorex.mobile.network.OrgSearchTask;
import com.lorrorex.mobile.ui.FakeSpinner;
import com.lorrorex.mobile.util.LorrorexUtils;

import java.util.ArrayList;
import java.util.List;

@TargetApi(8)
public class HomeView extends LinearLayout {
  private static final int MSG_TECH_UNUSED = 1;
  /**
   * Message what-codes used by loadLists; obj carries the matching cached list.
   */
  private static final int MSG_TECH = 2;
  private static final int MSG_ORG = 3;
  private static final int MSG_ACTIVITY = 4;
  HomeActivity activity;
  WrapContentHeightViewPager adViewPager;
  MenuItemList techList;
  CourseList orgList;
  OrgList activityList;
  ArrayList<View> dotViewList;
  List<View> dotViews;
  private FakeSpinner citySelect;
  TextView titleView;
  String[] cityTitles;
  ListView courseListView;
  ListView orgListView;
  
  /**
   * Static, so it is shared by all HomeView instances; each initViews replaces it, so messages go
   * to the handler built for the most recently constructed view.
   */
  static Handler mainHandler;
  private ImageView recommendedCourseBar;
  private ImageView recommendedOrgBar;
  private ImageView searchTechButton;
  private ImageView searchActivityButton;
  private ImageView searchOrgButton;
  private ImageView searchCourseButton;
  private Button mapButton;
  private TextView searchEditText;
  private View rootView;
  LayoutInflater layoutInflater;
  int currentAdIndex = 0;
  int adCount = 0;
  boolean autoScroll = true;
  /**
   * Set by AdSizeListener after the first layout pass; zero until then.
   */
  protected int adWidth;
  protected int adHeight;
  protected PopupWindow popupWindow;
  
  public HomeView(HomeActivity activity) {
    super(activity);
    this.activity = activity;
    // With this as root, the layout is attached to this view and the returned view is this view
    // itself, so rootView.findViewById and this.findViewById find the same children.
    this.rootView = inflate(this.activity, R.layout.home_view, this);
    layoutInflater = this.activity.getLayoutInflater();
    this.initViews();
  }

  /** 初始化页面 */
  private void initViews() {
    techList = ((LorrorexApplication) activity.getApplication()).getTechList();
    orgList = ((LorrorexApplication) activity.getApplication()).getOrgList();
    activityList = ((LorrorexApplication) activity.getApplication()).getActivityList();
    adViewPager = (WrapContentHeightViewPager) this.rootView.findViewById(R.id.ad_viewpager);
    adViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new AdSizeListener(this));
    dotViews = new ArrayList<View>();
    dotViews.add(this.rootView.findViewById(R.id.dot_0));
    dotViews.add(this.rootView.findViewById(R.id.dot_1));
    dotViews.add(this.rootView.findViewById(R.id.dot_2));
    // Fixed titles; the first one is shown initially.
    cityTitles = new String[]{"启航给孩子一个更美好的未来","晨光运动社","青松武术社（东区分部）"}; 
    titleView = (TextView) this.rootView.findViewById(R.id.title);
    titleView.setText(cityTitles[0]);
    
    
    searchTechButton = (ImageView) this.rootView.findViewById(R.id.bt_search_tech);
    searchActivityButton = (ImageView) this.rootView.findViewById(R.id.bt_search_activity);
    searchOrgButton = (ImageView) this.findViewById(R.id.bt_search_org);
    searchCourseButton = (ImageView) this.findViewById(R.id.bt_search_course);
    recommendedCourseBar = (ImageView) this.rootView.findViewById(R.id.recommended_course_bar);
    recommendedOrgBar = (ImageView) this.rootView.findViewById(R.id.recommended_org_bar);
    searchEditText = (TextView) this.rootView.findViewById(R.id.search_editText);
    mapButton = (Button) this.rootView.findViewById(R.id.map_btn);
    citySelect = (FakeSpinner) this.rootView.findViewById(R.id.city_select);
    courseListView = (ListView) this.rootView.findViewById(R.id.list_course);
    orgListView = (ListView) this.rootView.findViewById(R.id.list_org);
    
    // Placeholder only; always replaced just below by the saved city's name or the Beijing
    // default.
    citySelect.setText("城市选择");
    Lesson city = LorrorexUtils.getCity(activity);
    if(city != null){
      citySelect.setText(city.getName());
    }else{
      citySelect.setText("默认-北京");
    }
    
    citySelect.setOnClickListener(new OtherCityClickListener(this));
    // Created before loadLists runs at the end of this method, because loadLists obtains its
    // messages from this handler.
    mainHandler = new HomeMessageHandler(this);
    searchEditText.setOnClickListener(new SearchCourseClickListener(this));
    mapButton.setOnClickListener(new CloseClickListener(this));
    searchCourseButton.setOnClickListener(new SearchCourseTabClickListener(this));
    searchOrgButton.setOnClickListener(new SearchOrgClickListener(this));
    recommendedCourseBar.setOnClickListener(new GoMainTabClickListener(this));
    recommendedOrgBar.setOnClickListener(new SearchOrgTabClickListener(this));
    courseListView.setOnItemClickListener(new CourseItemClickListener(this));
    orgListView.setOnItemClickListener(new OrgItemClickListener(this));
    searchTechButton.setOnClickListener(new TechTypeClickListener(this));
    searchActivityButton.setOnClickListener(new SearchTabClickListener(this));
    loadLists(LorrorexUtils.getCity(activity).getId());
  }

  protected void refreshData() {
    // Each call starts a new, untracked thread, so repeated calls can run CarouselTask instances
    // at the same time.
    new Thread(new CarouselTask(this)).start();
  }

  /** 优先使用缓存的列表，否则按城市请求 */
  private void loadLists(int cityId){
      // A null and an empty cached list both count as missing and trigger a request; for example a
      // cached techList of size 0 starts AdListTask.
      if (techList != null && techList.size() > 0) {
        Message m = mainHandler.obtainMessage();
        m.what = MSG_TECH;
        m.obj = techList;
        // Queued on the handler and handled asynchronously, not inline in this method.
        m.sendToTarget();
      } else {
        // The int city id is turned into a string by concatenation, e.g. 110 becomes "110"; the
        // app's AssetManager is passed along with it.
        AdListTask adListTask = new AdListTask(this.activity.getResources().getAssets(), cityId+"");
        adListTask.setCallback(new SearchResultCallback(this));
        adListTask.execute();
      }
      // 加载活动列表
      if (activityList != null && activityList.size() > 0) {
        Message m = mainHandler.obtainMessage();
        m.what = MSG_ACTIVITY;
        m.obj = activityList;
        m.sendToTarget();
      } else {
        // Fixed arguments besides the city id; the result goes to HotWordCallback instead of
        // through a handler message.
        OrgSearchTask task = new OrgSearchTask(cityId+"", 5, 0, "", 0, 0, 0, 0, "", "");
        task.setCallback(new HotWordCallback(this));
        task.execute();
      }
      // 加载机构列表
      if (orgList != null && orgList.size() > 0) {
        Message m = mainHandler.obtainMessage();
        m.what = MSG_ORG;
        m.obj = orgList;
        m.sendToTarget();
      } else {
        // Same pattern for orgList: cached data is posted as MSG_ORG, otherwise CourseListTask
        // reports through ResultMessageCallback.
        CourseListTask task = new CourseListTask(cityId+"", 5, 0);
        task.setCallback(new ResultMessageCallback(this));
        task.execute();
      }
  }
}
