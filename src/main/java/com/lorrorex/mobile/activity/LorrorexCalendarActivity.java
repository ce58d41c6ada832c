/*
 * Shows a month calendar as two MonthGridView pages in a ViewFlipper, above a list of the selected
 * day's course schedule entries. Horizontal flings past swipeThreshold move selectedDate a month
 * forward or back, and an upward fling returns to today's month. Each move switches flipIndex to
 * the other grid, recalculates ScheduleCalendar and calls refreshCalendar. refreshCalendar builds
 * the month and day keys and looks the month up in the application's schedule map. It then either
 * shows the month through showDaySchedules or requests it from the server with
 * ScheduleResponseHandler. Taps in the calendar area re-select the day the grid reports.
 */
package com.lorrorex.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Time;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.baoyz.widget.PullRefreshLayout;
import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.adapter.AgendaAdapter;
import com.lorrorex.mobile.model.AgendaTimeFormatter;
import com.lorrorex.mobile.util.HttpHelper;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ScheduleCalendar;
import com.lorrorex.mobile.util.ToastUtil;
import com.lorrorex.mobile.view.MonthGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LorrorexCalendarActivity extends Activity implements GestureDetector.OnGestureListener, PullRefreshLayout.OnRefreshListener{

	//有关日历操作的类
	ScheduleCalendar courseScheduler;		
	/**
	 * Built in initialize with this activity as listener, so onDown, onFling and the other
	 * callbacks below receive the events onTouchEvent passes to it.
	 */
	private GestureDetector gestureDetector;
	/**
	 * Set once in initialize from the device clock and never moved; flings compare against it to
	 * decide which day to land on.
	 */
	AgendaTimeFormatter today;                       //记录今天
	/**
	 * Mutable date the calendar is showing; flings change its year, month and day in place and
	 * then hand it to ScheduleCalendar and the active grid.
	 */
	AgendaTimeFormatter selectedDate;                //当前日历显示的时间
	/**
	 * Index into monthGrids of the grid on screen; it switches between 0 and 1 on every month
	 * change, so the newly dated grid is the one the flipper moves to.
	 */
	FlipIndex flipIndex;      //当前显示的日历在monthGrids中的下标
	
	//界面组件
	Button todayButton;//今天按钮
	private Button monthDecButton,monthIncButton;//上个月、下个月按钮
	TextView yearMonthText;//年月文本提示信息
	private TextView selectedInfoText;//选中的日期信息
	/**
	 * Holds exactly two grids; showDaySchedules and onTouchEvent both work on
	 * monthGrids[flipIndex.index].
	 */
	MonthGridView[] monthGrids; //每个月的天数相当于一个MonthGridView
	private MonthGridView preDaysGrid,afterDaysGrid;
	ViewFlipper flipper;
	PullRefreshLayout refreshLayout;//下拉刷新
	
	ListView eventList;            					   //课程表事件列表
	AgendaAdapter eventAdapter;		
	HashMap<String, HashMap<String,List<OCourseScheduleVO>>> monthSchedules = new HashMap<String, HashMap<String,List<OCourseScheduleVO>>>(); // 每个月的课程表安排
	/**
	 * One month's schedules keyed by day string in yyyy-MM-dd form, taken from the application's
	 * map under currentMonth; null when that month is not in the map.
	 */
	HashMap<String, List<OCourseScheduleVO>> daySchedules = new HashMap<String, List<OCourseScheduleVO>>(); //year-month 的课程表信息 
	
	/**
	 * Element 0 is the Sunday label, so ScheduleCalendar's weekday must count 0–6 from Sunday; any
	 * other value would throw on lookup.
	 */
	private static final String[] WEEK_DAY_NAMES = new String[] {"日","一","二","三","四","五","六"};//星期名称
	
	/**
	 * Taken from the login info when present, otherwise from LorrorexUtils; loadSchedules puts it
	 * into the request URL.
	 */
	private long userId = 0;                     //当前登录用户
	private Time now;
	/**
	 * Month cache key, zero-padded so that month 7 becomes "07" and month 11 stays "11";
	 * initialize overwrites it before any lookup.
	 */
	String currentMonth = "2015-08";
	/**
	 * Day key looked up in daySchedules; day 5 pads to "05", in the same way as the month.
	 */
	String currentDay = "2015-08-21";    
	/**
	 * Minimum horizontal fling distance in pixels; the return-to-today gesture needs under 90
	 * horizontally and over 180 vertically.
	 */
	private final int swipeThreshold = 90; //滑动阀值
	 
	ProgressBar progressBar;
	TextView noDataText;
	LorrorexApplication app;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (LorrorexApplication) this.getApplication();
		
		setContentView(R.layout.lorrorex_calendar);
		initialize();
		// Bound after initialize because the buttons are only found there.
		monthDecButton.setOnClickListener(new PrevMonthClickListener(this, this));
		monthIncButton.setOnClickListener(new NextMonthClickListener(this, this));
		todayButton.setOnClickListener(new TodayClickListener(this, this));
	}
	
	/** 初始化日历类、界面控件 */
	private void initialize(){
		// userId must be set before loadSchedules runs further down, because the request URL is
		// built from it.
		if (app.getLoginInfo() != null) {
			userId = app.getLoginInfo().getUserId();
		} else
		{
			userId = LorrorexUtils.getUserId(this);
		}
		
		courseScheduler = new ScheduleCalendar();//课表信息的计算
		gestureDetector = new GestureDetector(this);
		flipIndex = new FlipIndex();
		//日历指示的日期
		today = new AgendaTimeFormatter();//记录今天的时间
		selectedDate = new AgendaTimeFormatter();//当前日历显示所在的时间
		now = new Time();
		now.setToNow();
		// Time.month counts from 0, so 1 is added to keep months 1–12 as the rest of the class
		// expects.
		today.setDate(now.year, now.month + 1, now.monthDay);
		selectedDate.copyFrom(today);//默认选择今天
		//日历数据初始化
		courseScheduler.setDate(today);
		// In this class, calculate is always run right after setDate, so the computed layout
		// matches the date last set.
		courseScheduler.calculate();//日历显示初始化
		
		//界面控件初始化
		todayButton = (Button) this.findViewById(R.id.today_id);       //“今天”按钮
		monthDecButton = (Button) this.findViewById(R.id.month_dec_id); 
		monthIncButton = (Button) this.findViewById(R.id.month_inc_id); 
		yearMonthText = (TextView) this.findViewById(R.id.year_month_text_id);//日历标题
		eventList = (ListView) this.findViewById(R.id.list_event);            //课程安排列表
		selectedInfoText = (TextView) this.findViewById(R.id.selected_info_id);//指示课程列表是那天的信息
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		noDataText = (TextView) findViewById(R.id.no_data_view);
		preDaysGrid = (MonthGridView) this.findViewById(R.id.pre_days_grid_id);     // 默认的先加载一个日历（左边）
		afterDaysGrid = (MonthGridView) this.findViewById(R.id.after_days_grid_id); // 后续加载的日历（动态切换到前端的右边）
		// Two grids take turns as the flipper's pages; monthGrids[0] is shown first because
		// flipIndex starts at 0.
		monthGrids = new MonthGridView[2]; 
		monthGrids[0] = preDaysGrid;                //先显示左边的日历
		monthGrids[1] = afterDaysGrid;
		flipper = (ViewFlipper) this.findViewById(R.id.cal_flip_id);
		refreshLayout = (PullRefreshLayout) findViewById(R.id.id_swipe_ly);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.b(4);
		/* 日历相关初始化*/
		yearMonthText.setText(Integer.toString(today.getYear()) + "年" + Integer.toString(today.getMonth()) + "月" + "课程表");//设置标题年+月
		selectedDate.setDay(today.getDay());
		courseScheduler.setDate(selectedDate);
		courseScheduler.calculate();// 重新计算课程安排
		preDaysGrid.setDate(today);
		afterDaysGrid.setDate(today);
		todayButton.setVisibility(View.INVISIBLE);//初始默认看今天的，所以暂时“今天”不显示
		
		int year = courseScheduler.getCurrentDate().getYear();
		int month = courseScheduler.getCurrentDate().getMonth();
		int day = courseScheduler.getCurrentDate().getDay();
		selectedInfoText.setText(month + "月" + day + "日  " 
				+ "周" + WEEK_DAY_NAMES[courseScheduler.getCurrentDate().getWeekDay()] + "  课程列表");
		
		// Same key building as refreshCalendar; the two must produce identical keys or months
		// already in the map will be missed.
		currentMonth = year + "-" + (month > 9 ? (month):("0" + month));
		currentDay = year + "-" + (month > 9 ? (month):("0" + month)) + "-" + (day > 9 ? (day):("0" + day));
		// A hit in the application-wide map shows data without a request; a miss calls
		// loadSchedules.
		daySchedules = app.getScheduleMap().get(currentMonth);
		if (daySchedules != null) {//直接显示数据
			showDaySchedules();
		} else {
			//App中并没有数据，则从服务端加载。
			loadSchedules();
		}	
		
		eventList.setOnItemClickListener(new ScheduleItemClickListener(this));
	}
	
	
	//判断当前显示的是否为本月
	private boolean isCurrentMonth() {
		// Compares year and month only, so any day in today's month counts.
		return selectedDate.getYear() == today.getYear()
				&& selectedDate.getMonth() == today.getMonth();
	}

	
	//刷新日历
	public void refreshCalendar(){
		// Reads the date from courseScheduler, not selectedDate, so callers must call setDate and
		// calculate first, as onFling and onTouchEvent do.
		int year = courseScheduler.getCurrentDate().getYear();
		int month = courseScheduler.getCurrentDate().getMonth();
		int day = courseScheduler.getCurrentDate().getDay();
		selectedInfoText.setText(month + "月" + day + "日  " 
				+ "周" + WEEK_DAY_NAMES[courseScheduler.getCurrentDate().getWeekDay()] + "  课程列表");
		
		currentMonth = year + "-" + (month > 9 ? (month):("0" + month));
		currentDay = year + "-" + (month > 9 ? (month):("0" + month)) + "-" + (day > 9 ? (day):("0" + day));
		daySchedules = app.getScheduleMap().get(currentMonth);//获取某月的课程表安排
		if (daySchedules != null) {//直接显示数据
			showDaySchedules();
		} else{
			// An adapter over a null list clears the previous day's rows while the month loads;
			// the progress bar shows and the no-data text hides until the response arrives.
			eventList.setAdapter(new AgendaAdapter(this,null));
			progressBar.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.INVISIBLE);
			loadSchedules();//从服务端获取数据
		}
		//设置ListView的焦点
		eventList.setFocusable(true);
		eventList.setFocusableInTouchMode(true);
	}
	
	
	private void loadSchedules(){
		 // Fills userId and currentMonth into the URL placeholders, so the request targets the
		 // month last set by initialize or refreshCalendar; pull-to-refresh reuses it.
		 HttpHelper.get("https://www.campus-app.example/org/schedule/map/user/{userId}.do?month={month}".replace("{userId}", userId+"").replace("{month}", currentMonth),new ScheduleResponseHandler(this));
	}
	
	/**
	 * Precondition: daySchedules is non-null, which both callers check. A missing entry for
	 * currentDay shows the no-class text and still sets an adapter over a null list. The whole
	 * month map goes to the visible grid, and invalidate makes that grid redraw.
	 */
	protected void showDaySchedules() {
		//先隐藏进度条
		progressBar.setVisibility(View.GONE);
		//没有数据的处理
		if (daySchedules.get(currentDay) == null) {
			noDataText.setText("该天无课");
			noDataText.setVisibility(View.VISIBLE);
		} else {
			noDataText.setVisibility(View.GONE);
		}
		eventAdapter = new AgendaAdapter(LorrorexCalendarActivity.this, (ArrayList<OCourseScheduleVO>) daySchedules.get(currentDay));
		eventList.setAdapter(eventAdapter);
		monthGrids[flipIndex.index].setSchedules(daySchedules);
		monthGrids[flipIndex.index].invalidate();
	}
	
	//触屏事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//获取当前显示日期信息
		courseScheduler.setDate(monthGrids[flipIndex.index].getSelectedDate());
		// The grid's selected day is copied into courseScheduler, and only a day from 1 to
		// getDaysInMonth triggers recalculation and refresh. Every event still goes on to
		// gestureDetector for fling detection.
		if(courseScheduler.getCurrentDate().getDay() > 0 && courseScheduler.getCurrentDate().getDay() <= courseScheduler.getDaysInMonth()){
			courseScheduler.calculate();//重新计算
			//刷新日历
			refreshCalendar();
		}
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only touches above preDaysGrid's height, over the calendar, reach onTouchEvent and the
		// gesture detector; super still dispatches every event so the buttons and list keep
		// working.
		if (event.getY() < preDaysGrid.height) {//触点在日历区域内时交给手势处理
			onTouchEvent(event);
		}
		return super.dispatchTouchEvent(event);
	}
	
	//手势相关事件
	public boolean onDown(MotionEvent e) {
		// Returning true on the down event lets the detector go on to report a fling.
		return true;
	}
	/**
	 * Example: a finger moving from x=300 to x=150 gives 150 > 90, a next-month swipe; from 150 to
	 * 300 gives -150 < -90, the previous month. Under 90 either way with the finger rising more
	 * than 180 pixels jumps back to today's month. Each handled case ends by recalculating
	 * courseScheduler from selectedDate and calling refreshCalendar.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		// With no start event there is nothing to measure, so no gesture is handled.
		if(e1 == null){
			return result;
		}
		//开始判断手势
		if (e1.getX() - e2.getX() > swipeThreshold) {//左划跳转到下个月
			//当前选择的月份 
			if (selectedDate.getMonth() + 1 > 12) {//判断是否是12月
				// December rolls over: 12 + 1 = 13 > 12, so the year goes up by one and the month
				// becomes 1.
				selectedDate.setYear(selectedDate.getYear() + 1);//年加1
				selectedDate.setMonth(1);
				if (selectedDate != today) {// 如果是今天的时间，不显示“今天”
					todayButton.setVisibility(View.VISIBLE);
				} else {
					todayButton.setVisibility(View.INVISIBLE);
				}
			} else {
				selectedDate.setMonth(selectedDate.getMonth() + 1);//月+1
				if (selectedDate != today) {
					todayButton.setVisibility(View.VISIBLE);
				} else {
					todayButton.setVisibility(View.INVISIBLE);
				}
			}
			yearMonthText.setText(Integer.toString(selectedDate.getYear())
					+ "年" + Integer.toString(selectedDate.getMonth()) + "月课程表");
			
			// The index is switched first and the grid at the new index is dated afterwards, so
			// the page the flipper moves to shows the new month.
			if (flipIndex.index == 0) {
				flipIndex.index = 1;
			} else {
				flipIndex.index = 0;
			}
			// 设置新的日历对象
			if (today.getMonth() == selectedDate.getMonth() &&
					today.getYear() == selectedDate.getYear()) {
				selectedDate.setDay(today.getDay());//移动到新的月份时保持当前时间(如，今天是8号则移到新的月份还是移到8号)
			} else {
				selectedDate.setDay(1);//非今天的时间时从1号开始
			}
			
			monthGrids[flipIndex.index].setDate(selectedDate);
			// 添加动画
			flipper.setInAnimation(this, R.layout.ani_inc_in);
			flipper.setOutAnimation(this, R.layout.ani_inc_out);
			flipper.showNext();
			result = true;
		} else if (e1.getX() - e2.getX() < -swipeThreshold) {//右划跳到上个月
			// January rolls back: 1 - 1 = 0 ≤ 0, so the year goes down by one and the month
			// becomes 12.
			if (selectedDate.getMonth() - 1 <= 0) {//判断是否1月
				selectedDate.setYear(selectedDate.getYear() - 1);
				selectedDate.setMonth(12);
				if (selectedDate != today) {
					todayButton.setVisibility(View.VISIBLE);
				} else {
					todayButton.setVisibility(View.INVISIBLE);
				}
			} else {
				selectedDate.setMonth(selectedDate.getMonth() - 1);
				if (selectedDate != today) {
					todayButton.setVisibility(View.VISIBLE);
				} else {
					todayButton.setVisibility(View.INVISIBLE);
				}
			}
			yearMonthText.setText(Integer.toString(selectedDate.getYear())
					+ "年" + Integer.toString(selectedDate.getMonth()) + "月课程表");
			if (flipIndex.index == 0) {
				flipIndex.index = 1;
			} else {
				flipIndex.index = 0;
			}
			// 设置新的日历对象
			if (today.getMonth() == selectedDate.getMonth() &&
					today.getYear() == selectedDate.getYear()) {
				selectedDate.setDay(today.getDay());//移动到新的月份时保持当前时间
			} else {
				selectedDate.setDay(1);
			}	
			monthGrids[flipIndex.index].setDate(selectedDate);// 设置日历对象
			// 添加动画
			flipper.setInAnimation(this, R.layout.ani_dec_in);
			flipper.setOutAnimation(this, R.layout.ani_dec_out);
			flipper.showPrevious();
			result = true;
		} else if(e1.getX() - e2.getX() < swipeThreshold && e1.getX() - e2.getX() > -swipeThreshold
				&& e1.getY() - e2.getY() > 180){//log小于某个值的时候 为了防止斜划的时候误操作
			// Already on today's month: returns false without flipping, so flipIndex and the grids
			// stay as they are.
			if (isCurrentMonth()) {//当为当前查看的月份时不执行
				return result;
			}
			// Resets year, month and day to today; the title and the hidden today button follow
			// from this.
			selectedDate.copyFrom(today);
			yearMonthText.setText(Integer.toString(selectedDate.getYear())
					+ "年" + Integer.toString(selectedDate.getMonth()) + "月课程表");
			todayButton.setVisibility(View.INVISIBLE);//隐藏今天
			
			if (flipIndex.index == 0) {
				flipIndex.index = 1;
			} else {
				flipIndex.index = 0;
			}
			// 设置新的日历对象
			if (today.getMonth() == selectedDate.getMonth() && today.getYear() == selectedDate.getYear()) {
				selectedDate.setDay(today.getDay());//移动到新的月份时保持当前时间 ,只会在同一个月之间切换的时候才会成立
			} else {
				selectedDate.setDay(1);
			}
			monthGrids[flipIndex.index].setDate(selectedDate);//设置当前日期 
			 //添加动画
			flipper.setInAnimation(this, R.layout.ani_today_in);
			flipper.setOutAnimation(this, R.layout.ani_today_out);
			flipper.showNext();//默认显示下一个页面
			result = true;
		} else {
			//其他手势不处理
			return result;
		}
		// Reached only by the three handled branches; every other path has already returned.
		courseScheduler.setDate(selectedDate);//设置日历数据
		courseScheduler.calculate();// 重新计算课程安排
		//刷新
		refreshCalendar();
		return result;
	}

	public void onLongPress(MotionEvent e) {
	}
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	public void onShowPress(MotionEvent e) {
	}
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	/**
	 * Pull-to-refresh always requests currentMonth from the server, even when that month is
	 * already in the application map.
	 */
	@Override
	public void onRefresh() {
		ToastUtil.show(this,"下拉刷新!", Toast.LENGTH_SHORT, 17);
		loadSchedules();
	}

	/**
	 * Mutable holder for the visible grid index; its starting value 0 matches monthGrids[0] being
	 * shown first.
	 */
	class FlipIndex{                                                  //当前显示的日历下标
		int index = 0;
	}
}
