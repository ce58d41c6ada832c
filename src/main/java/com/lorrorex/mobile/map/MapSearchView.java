/*
 * Map-based course search screen: it inflates the layout and starts location updates. It loads
 * categories from an asset file, requests areas and courses through DistrictTask and
 * CourseSearchTask, and draws each course of the current page as a marker with its own icon. The
 * small listener classes in this package open the category, area and sort popups, and choices flow
 * back through applyFilter, which clears the markers and refetches from offset 0. Filter values,
 * popups and marker lists live in package-private fields that those listeners read and write
 * directly. release, called before switching to the list screen, stops location updates and
 * destroys the MapView.
 */
package com.lorrorex.mobile.map;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lorrorex.common.vo.ec.CourseVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.adapter.CategoryAdapter;
import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.adapter.CategoryNameListAdapter;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;
import com.lorrorex.mobile.model.CourseList;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.network.CourseSearchTask;
import com.lorrorex.mobile.network.DistrictTask;
import com.lorrorex.mobile.ui.InputEdittext;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class MapSearchView extends LinearLayout implements AbsListView.OnScrollListener
{	

	/**
	 * Courses of the current page; applyFilter empties it, and MarkerClickListener2 reads it by
	 * marker index.
	 */
	CourseList courses = new CourseList();
	//关键字
	String keyword = "";
	
	CourseList searchResults = new CourseList();
	
	final static private int PAGE_SIZE = 10;
	final static private int FIRST_INDEX = 1;
	final static private int DEFAULT_LIMIT  = 10;
	
	/**
	 * Offset passed to loadCourses; the constructor and applyFilter reset it to 0, so a new filter
	 * starts at the first page.
	 */
	int pageOffset = 0;

	//课程类别过滤参数
	int categoryId = 0;
	//区域商圈过滤参数
	int areaId = 0;
	//排序方式过滤参数
	int sortGroup = 0;
	//价格筛选类型
	int priceType = 0;
	/**
	 * Defaults match the first entry of sortFields, in descending order; 0 in categoryId and
	 * areaId means no filter, which is what the "all" choice stores.
	 */
	String sortField = "clicknum";
	String sortOrder="desc";

	TextView sortText;

	/**
	 * The category and area windows stay null while closed, because their dismiss listeners null
	 * them, so each open builds a new window; sortPopup is created once and kept.
	 */
	PopupWindow categoryPopup, areaPopup, sortPopup;
	private LinearLayout popupContent;
	private ListView rootCategoryList, areaRootList, sortList;
	ListView childCategoryList, areaChildList;
	FrameLayout childLayout, areaChildLayout;

	//课程分类列表
	ArrayList<Category> productTypes;

	/**
	 * showAreaPopup builds the area menu only when this is non-null and non-empty; otherwise it
	 * shows a toast.
	 */
	AreaList areaGroups;

	//排序选项列表
	ArrayList<HashMap<String, Object>> sortItems;
	
	private String[] sortLabels = { "智能排序", "人气最高", "销量最高", "价格最高" };
	
	/**
	 * Parallel to sortLabels: label i sorts by field i, so the first two labels both sort by
	 * clicknum.
	 */
	private String[] sortFields = { "clicknum", "clicknum", "salesnum", "averageprice" };

	/*********************** 地图部分 ***********************/
	private Button refreshButton;
	private Button nextPageButton, previousPageButton;
	private View popView;

	LocationClient locationClient;
	
	public LocationListener locationListener = new LocationListener();

	/**
	 * Markers in the order addMarkers added them, which is the order of the course list it drew.
	 */
	ArrayList<Marker> markers = new ArrayList<Marker>();
	
	/**
	 * Kept only so release can recycle every icon bitmap.
	 */
	private ArrayList<BitmapDescriptor> markerBitmaps = new ArrayList<BitmapDescriptor>();
	private ArrayList<View> markerViews = new ArrayList<View>();
	
	/**
	 * When true, the next location fix recenters the map once and clears the flag.
	 */
	boolean pendingCenter = false;



	/**
	 * One icon per marker position. There are ten entries, the same as PAGE_SIZE, so addMarkers
	 * needs at most ten courses per call.
	 */
	private int [] markerIcons = new int[] { R.drawable.icon_marka, 
			R.drawable.icon_markb, R.drawable.icon_markc,
			R.drawable.icon_markd, R.drawable.icon_marke, R.drawable.icon_markf,
			R.drawable.icon_markg, R.drawable.icon_markh, R.drawable.icon_marki,
			R.drawable.icon_markj };

	BaiduMap baiduMap;

	private MapView mapView;
	
	//城市编号， 用来加载商圈
	private int cityId;
	
	/** Search View */
	BaseContentActivity activity;
	View searchView;
	InputEdittext searchInput;
	private Button listButton;
	
	//排序组菜单层过滤布局
	private LinearLayout categoryFilter, areaFilter, sortFilter;
	//过滤组标签
	TextView categoryText, areaText;
	
	/**消息处理*/
	Handler handler;
	private Button homeButton;
	
	public MapSearchView(BaseContentActivity hostActivity)
	{
		super(hostActivity);
		
		// cityId must be set before loadAreas and loadCourses, which both send it; it is 0 when no
		// city is stored.
		Lesson lesson = LorrorexUtils.getCity(hostActivity);
		if (lesson != null) {
			cityId = lesson.getId();
		} else {
			cityId = 0;
		}
		
		//加载课程分类
		loadProductTypes();
		
		//加载区域商圈
		handler = new MapMessageHandler(this);
		// Runs after handler is created because AreaCallback posts its result through
		// host.handler.
		loadAreas();
		
		activity = hostActivity;
		
		//加载搜索关键词
		LorrorexApplication app = (LorrorexApplication) activity.getApplication();
		
		String kw = app.getKeyword();
		
		// The map SDK must be initialized before the layout that holds the MapView is inflated.
		SDKInitializer.initialize(app);
		//初始化控件
		searchView = View.inflate(activity, R.layout.search_course_map_view, this);
		initMap();
		
		bindViews();

		
		searchInput = (InputEdittext) searchView.findViewById(R.id.searwords);
		searchInput.setText(kw);
		searchInput.addTextWatcher();
		searchInput.getClearButton().setOnClickListener(
				new ClearSearchListener(this));
		listButton = (Button) searchView.findViewById(R.id.list_btn);
		
		listButton.setOnClickListener(new SearchBroadcastClickListener(this));
		

		searchInput.setInputOnKeyListener(new SearchKeyListener(this));

		homeButton = (Button) searchView.findViewById(R.id.btn_home);

		// 点击进入首页
		homeButton.setOnClickListener(new MainTabClickListener(this));

		((TextView) searchView.findViewById(R.id.titleTxt))
				.setOnClickListener(new BackToMainClickListener(this));
		
		pageOffset = 0;
		categoryId = 0;
		areaId = 0;
		// First load: offset 0 with no category or area filter and the default sort.
		loadCourses(PAGE_SIZE, pageOffset, true, 
				categoryId, areaId, sortGroup, priceType, 
				sortField, sortOrder);
	}
	
	/**
	 * 应用过滤规则
	 * 
	 * @param cateId 类别编号
	 * @param area 商圈编号
	 * @param group 排序组
	 * @param priceType 价格筛选类型
	 * @param field 排序字段
	 * @param order 排序方式
	 */
	final void applyFilter(int cateId, int area, 
			int group, int priceType, String field, String order) {
		// Old results and markers are removed before the reload, so the new page is not mixed with
		// the previous one.
		courses.clear();
		
		if (markers.size() > 0) {
			for (Marker marker : markers) {
				marker.remove();
				baiduMap.hideInfoWindow();
			}
			
			markers.clear();
		}
		// Every filter change restarts at offset 0.
		pageOffset = 0;

		// Stored in fields because the popup listeners pass the host's current values back in, so
		// changing one filter keeps the others.
		categoryId = cateId;
		areaId = area;
		sortGroup = group;
		this.priceType = priceType;
		sortField = field;
		sortOrder = order;
		loadCourses(PAGE_SIZE, pageOffset, true, 
				categoryId, areaId, sortGroup, priceType, 
				sortField, sortOrder);	
	}
	
	//释放资源
	final void release() {
		// Stops the periodic location requests started in initMap.
		locationClient.stop();
		
		if (markerBitmaps.size() > 0) {
			for (BitmapDescriptor bitmapDescriptor : markerBitmaps) {
				// Recycles every icon bitmap that addMarkers created.
				bitmapDescriptor.recycle();
			}
			
			markerBitmaps.clear();
		}
		
		// 关闭定位图层
		if (baiduMap != null && baiduMap.isMyLocationEnabled()) {
			baiduMap.setMyLocationEnabled(false);
		}
		
		if (mapView != null) {
			mapView.onDestroy();
			// With mapView null, LocationListener drops any fix that still arrives.
			mapView = null;	
		}
	}

	private void initMap() {
		popView = LayoutInflater.from(activity).inflate(
				R.layout.map_pop_layout, null);

		refreshButton = (Button) findViewById(R.id.request);
		nextPageButton = (Button) findViewById(R.id.next_page);
		previousPageButton = (Button) findViewById(R.id.previous_page);

		refreshButton.setOnClickListener(new LocateClickListener2(this));

		nextPageButton.setOnClickListener(new NextPageClickListener2(this));

		previousPageButton.setOnClickListener(new PreviousPageClickListener2(this));
		
		mapView = (MapView) findViewById(R.id.bmapView);
		
		baiduMap = mapView.getMap();
		// Turns on the my-location layer that LocationListener feeds; release turns it off again.
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMarkerClickListener(new MarkerClickListener2(this));

		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(locationListener); // 注册监听函数

		LocationClientOption locationClientOption = new LocationClientOption();
		locationClientOption.setOpenGps(true);
		locationClientOption.setAddrType("all");
		// bd09ll is the coordinate type the map itself uses, so fixes can be drawn without
		// conversion.
		locationClientOption.setCoorType("bd09ll");
		// A new fix is requested every 50000 ms, which is every 50 seconds.
		locationClientOption.setScanSpan(50000);

		locationClient.setLocOption(locationClientOption);
		locationClient.start();
	}

	/**
	 * Draws each location fix as the my-location dot, and does a one-time recenter when
	 * pendingCenter is set.
	 */
	public class LocationListener implements BDLocationListener
	{

		@Override
		public void onReceiveLocation(BDLocation location)
		{
			// Fixes that arrive after release find mapView null and are ignored.
			if (location == null || mapView == null)
				return;
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(0).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			
			// Recenters only once per request, so later periodic fixes move the dot but not the
			// camera.
			if (pendingCenter) {
				pendingCenter = false;
				LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(center);
				baiduMap.animateMapStatus(mapStatusUpdate);
			}
		}
		
		public void handleLocation(BDLocation location) {
		}

	}

	
	/**
	 * Adds one marker per course, in order; marker i uses markerIcons[i], so items must hold at
	 * most ten courses. Each marker and its bitmap are recorded for click lookup and for release,
	 * and only the first course gets its info window opened.
	 */
	void addMarkers(CourseList items) {
		int i = 0;
		for (CourseVO poi : items) {
			LatLng Latlng = new LatLng(poi.getMaplatitude(),
					poi.getMaplongitude());

			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(markerIcons[i]);
			
			MarkerOptions ooA = new MarkerOptions().position(Latlng).icon(bitmap)
					.zIndex(9).draggable(true);
			
			Marker m = (Marker) (baiduMap.addOverlay(ooA));
			
			markerBitmaps.add(bitmap);
			markers.add(m);
			
			//对图标绑定文字
			if (i < 1)
				showInfoWindow(poi);
			
			i++;
		}
		
	}
	
	/**
	 * Builds an info window with the course's name and address at its position; tapping it runs
	 * InfoWindowClickListener for this course.
	 */
	void showInfoWindow(CourseVO course) {
		LatLng Latlng = new LatLng(course.getMaplatitude(),
				course.getMaplongitude());
		
		View markerView = LayoutInflater.from(activity)
				.inflate(R.layout.map_pop_layout, null);
		TextView pop = (TextView) markerView.findViewById(R.id.location_tips);
		pop.setText(course.getName() + "\n地址:" + course.getAddress());
		
		InfoWindow.OnInfoWindowClickListener infoWindowListener = new InfoWindowClickListener(this, course);
		
		// Only the text view, not the whole inflated layout, is turned into the window bitmap.
		InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(pop), Latlng, -47, infoWindowListener);			
		baiduMap.showInfoWindow(mInfoWindow);
	}
	
	//加载区域商圈
	private void loadAreas() {
		// Area lookup for the current city; the result comes back through AreaCallback and
		// host.handler.
		DistrictTask districtTask = new DistrictTask(cityId);
		
		districtTask.setCallback(new AreaCallback(this));
		districtTask.execute();				
	}
	
	//读取课程分类列表(从json文件)
	private void loadProductTypes() {
		// Starts empty, so a failed read leaves an empty list rather than null.
		productTypes  = new ArrayList<Category>();
		
		try {
			
			InputStream in = getContext().getAssets().open("json/producttype.json");
			StringBuilder sb = new StringBuilder();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
			String str = reader.readLine();
			
			while (str != null) {
				// Lines are joined with no separator, which JSON does not need.
				sb.append(str);
				str = reader.readLine();
			}

			String json = sb.toString();
			
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				int id = obj.getInt("id");
				String name = LorrorexUtils.toUtf8(obj.getString("name"));
				
				//处理子类别列表
				ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
			
				// getString returns the JSON text of children even when the value is an array, and
				// that text is parsed again here.
				String childJson = obj.getString("children");
				JSONArray childArray = new JSONArray(childJson);
				
				for (int j = 0; j < childArray.length(); j++) {
					JSONObject childObj = childArray.getJSONObject(j);
					int itemId = childObj.getInt("id");
					String itemName = childObj.getString("name");
					
					CategoryItem item = new CategoryItem(itemId, itemName);
					items.add(item);
				}	
				
				Category category = new Category(id, name, items);
				productTypes.add(category);
			}
			
			in.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	//初始化界面绑定
	private void bindViews() {

		//绑定子类别选项
		categoryText = (TextView) findViewById(R.id.text1);
		areaText = (TextView) findViewById(R.id.text2);
		sortText = (TextView) findViewById(R.id.text3);
		
		//分类选项
		categoryFilter = (LinearLayout) findViewById(R.id.filter1);
		areaFilter = (LinearLayout) findViewById(R.id.filter2);
		sortFilter = (LinearLayout) findViewById(R.id.filter3);
		
		// Each filter row and its label open the same popup, so a tap anywhere on the row works.
		categoryFilter.setOnClickListener(new CategoryFilterClickListener(this));
		categoryText.setOnClickListener(new CategoryTextClickListener(this));
		
		areaFilter.setOnClickListener(new AreaFilterClickListener(this));
		areaText.setOnClickListener(new AreaTextClickListener(this));
		
		sortFilter.setOnClickListener(new SortFilterClickListener(this));
		sortText.setOnClickListener(new SortTextClickListener(this)); 
	}

	
	/**显示课程类别弹出式菜单*/
	final void showCategoryPopup(int width, int height) {
		// The content is inflated again on every call, and rootCategoryList and childCategoryList
		// point at its new lists.
		popupContent = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.popup_category, null);

		rootCategoryList = (ListView) popupContent
				.findViewById(R.id.rootcategory);
		CategoryAdapter adapter = new CategoryAdapter(activity,
				productTypes);

		rootCategoryList.setAdapter(adapter);
	
		childLayout = (FrameLayout) popupContent.findViewById(R.id.child_lay);

		childCategoryList = (ListView) popupContent
				.findViewById(R.id.childcategory);

		//弹出式窗口
		if (categoryPopup == null) {
			// Uses the full search-view width and 13/20 of its height; a view 800 pixels high
			// gives 520. The background drawable lets a touch outside the window dismiss it.
			categoryPopup = new PopupWindow(popupContent, width * 10 / 10, height* 13/20, true);
			categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		// Dims first; if the window was already showing, dismissing it runs
		// CategoryDismissListener, which restores full brightness.
		MapSearchView.this.dimBackground(0.5f);
		// A second tap on the filter therefore closes the menu instead of reopening it.
		if (categoryPopup.isShowing()) {
			categoryPopup.dismiss();
			return;
		} else {
			categoryPopup.showAsDropDown(categoryText, 5, 1);
		}

		// The dismiss listener and the item listener below are attached only on the opening path;
		// a top-level tap then fills childCategoryList through CategoryItemClickListener.
		categoryPopup.setOnDismissListener(new CategoryDismissListener());
		categoryPopup.update();	
		
		//注册子分类选择回调函数
		rootCategoryList.setOnItemClickListener(new CategoryItemClickListener(this));
	}

	/**显示区域商圈弹出式菜单*/
	final void showAreaPopup(int width, int height) {
		
		popupContent = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.popup_category, null);

		areaRootList = (ListView) popupContent.findViewById(R.id.rootcategory);

			
		//仅获取到区域数据后才加载相应的菜单
		if (areaGroups != null && areaGroups.size() > 0) {
			CategoryListAdapter adapter = new CategoryListAdapter(activity,
					areaGroups);
			areaRootList.setAdapter(adapter);
			areaChildLayout = (FrameLayout) popupContent.findViewById(R.id.child_lay);

			areaChildList = (ListView) popupContent
					.findViewById(R.id.childcategory);
			
			//弹出式窗口
			if (areaPopup == null) {
				// Same sizing as the category popup: full width and 13/20 of the height.
				areaPopup = new PopupWindow(popupContent, width * 10 / 10, height* 13/20, true);
				areaPopup.setBackgroundDrawable(new BitmapDrawable());
			}
			MapSearchView.this.dimBackground(0.5f);
			if (areaPopup.isShowing()) {
				areaPopup.dismiss();
				return;
			} else {

				areaPopup.showAsDropDown(categoryText, 5, 1);	
			}

			// AreaDismissListener nulls areaPopup on close, so the next open builds a window
			// around the newly inflated content.
			areaPopup.setOnDismissListener(new AreaDismissListener());
			areaPopup.update();
			
			//注册子分类选择回调函数
			areaRootList.setOnItemClickListener(new AreaItemClickListener(this));
		} else {
			ToastUtil.show(getContext(),
					"没有获取区域商圈数据，请检查网络!", Toast.LENGTH_SHORT,
					Gravity.CENTER);
		}
	}

	/**显示排序规则弹出式菜单*/
	final void showSortPopup(int width, int height) {
		popupContent = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.popup_order_list, null);

		sortList = (ListView) popupContent
				.findViewById(R.id.rootcategory);
		
		// The options are rebuilt from sortLabels and sortFields on each call, as one map with
		// keys name and field per option.
		sortItems = new ArrayList<HashMap<String, Object>>();
		
		for(int i = 0; i < sortLabels.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", sortLabels[i]);
			map.put("field",sortFields[i]);
			
			sortItems.add(map);
		}
		
		CategoryNameListAdapter adapter = new CategoryNameListAdapter(activity,
				sortItems);
		sortList.setAdapter(adapter);


		if (sortPopup == null) {
			// Ten pixels wider than the sort filter row and 8/20 of the view height; a view 800
			// pixels high gives 320. It is never nulled, so its dismiss listener only restores
			// brightness.
			sortPopup = new PopupWindow(popupContent, sortFilter.getWidth() + 10, height* 8/20, true);
			sortPopup.setBackgroundDrawable(new BitmapDrawable());
			sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					MapSearchView.this.dimBackground(1.0f);
				}
			});
		}
		MapSearchView.this.dimBackground(0.5f);
		if (sortPopup.isShowing()) {
			sortPopup.dismiss();
		} else {
			sortPopup.showAsDropDown(sortText, 0, 1);
		}
		
		sortPopup.update();
		
		sortList.setOnItemClickListener(new OrderItemClickListener(this));
	}
	
	//加载分页课程列表
	public void loadCourses(int limit, int offset, boolean sortAble,
		 int categoryId, int areaId, int sortGroup, int priceType,
		 String field, String order) {
		 
		// cityId is sent as text, 0 when no city is stored; the keyword is read from the
		// application at call time, not from keyword or searchInput.
		CourseSearchTask task = new CourseSearchTask(
				cityId + "", 
				limit, offset, ((LorrorexApplication) activity.getApplication()).getKeyword(), 
				categoryId,
				areaId, sortGroup, priceType, field, order);
		
		task.setCallback(new OrgDataCallback(this));
		
		task.execute();
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		
	}
	
    /**
     * Runs whenever the category popup closes: it drops the window so the next open creates a new
     * one, and it restores full brightness.
     */
    class CategoryDismissListener implements PopupWindow.OnDismissListener
    {
       @Override
       public void onDismiss()
       {
           if (categoryPopup != null) {
        	   categoryPopup.dismiss();
        	   categoryPopup = null;
           }
           MapSearchView.this.dimBackground(1.0f);
       }
    }
    
    /**
     * Does for the area popup what CategoryDismissListener does for the category popup.
     */
    class AreaDismissListener implements PopupWindow.OnDismissListener
    {
       @Override
       public void onDismiss()
       {
           if (areaPopup != null) {
        	   areaPopup.dismiss();
        	   areaPopup = null;
           }
           MapSearchView.this.dimBackground(1.0f);
       }
    }
	
	/**使整个背景变暗*/
	public void dimBackground(float brightness) {
		// Sets the alpha of the whole activity window: 0.5 while a filter popup is open and 1.0
		// after it closes.
		WindowManager.LayoutParams lp = activity.getWindow()
				.getAttributes();
		lp.alpha = brightness;

		activity.getWindow().setAttributes(lp);
	}
	
}
