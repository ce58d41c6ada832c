/*
 * Shows tutors on a Baidu map with category, business-area and sort filters. The constructor loads
 * categories from a bundled JSON asset and starts an async district load whose result reaches
 * handler. It then builds the map and location client, wires the filter rows and search box, and
 * requests the first page. Every filter choice ends in applyFilter, which clears markers and
 * restarts paging through requestTeachers. Filter state lives in static fields shared with the
 * listener classes, and release() must run before leaving so location updates stop and the MapView
 * is destroyed.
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
import com.lorrorex.common.vo.ec.TeacherVO;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.adapter.CategoryAdapter;
import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.adapter.CategoryNameListAdapter;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.model.TeacherList;
import com.lorrorex.mobile.network.DistrictTask;
import com.lorrorex.mobile.network.TeacherSearchTask;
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

/*
 * 辅导(地图)界面
 */
public class SearchTechMapView extends LinearLayout implements
		AbsListView.OnScrollListener {
	/**
	 * DEFAULT_PAGE_SIZE is the page size sent with each search here; it equals the ten icons in
	 * icons_res that showMarkers indexes per located teacher.
	 */
	private static final int DEFAULT_PAGE_SIZE = 10;
	private static final int PAGE_SIZE = 10;
	private static final int INITIAL_PAGE = 1;
	/**
	 * These statics outlive any instance and are read and written by listeners as
	 * SearchTechMapView.categoryId and so on. The constructor resets only pageOffset, categoryId
	 * and subCategoryId. Range, sort flag, sort field and sort order therefore carry over from an
	 * earlier instance.
	 */
	static int pageOffset = 0;
	static int categoryId = 0;
	static int subCategoryId = 0;
	static int rangeType = 0;
	static int sortFlag = 0;
	static String sortField = "clicknum";
	static String sortOrder = "desc";

	/**
	 * MarkerClickListener3 maps a tapped marker to teachers by the same index, so teachers and
	 * markers must be cleared together, as applyFilter does.
	 */
	TeacherList teachers = new TeacherList();
	String searchKeyword = "";
	TeacherList allTeachers = new TeacherList();
	private MapView mapView = null;
	BaiduMap bdMap = null;

	// 定位相关
	LocationClient mLocationClient = null;
	/**
	 * Registered with mLocationClient in initMap; as an inner class it reads mapView, bdMap and
	 * firstLocationPending directly.
	 */
	public MyLocationListener myListener = new MyLocationListener();

	// 显示所有辅导老师的定位
	ArrayList<Marker> markers = new ArrayList<Marker>();
	/**
	 * Holds one BitmapDescriptor per marker added by showMarkers; release() recycles them all.
	 */
	private ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
	private Button nextPageButton;
	private Button requestButton;

	private Button previousPageButton;
	private LinearLayout filterCategoryLayout;
	private LinearLayout filterBusinessLayout;
	private LinearLayout filterOrderLayout;
	private LinearLayout popupContentLayout;

	// 一级classify列表
	private ListView rootCategoryList;
	private ListView rootBusinessList;
	private ListView rootOrderList;

	ListView childCategoryList;
	ListView childBusinessList;
	FrameLayout childCategoryContainer;
	FrameLayout childBusinessContainer;

	/**
	 * categoryPopup and businessPopup are set back to null on dismiss, so the next show builds a
	 * new window; orderPopup is created once and reused.
	 */
	PopupWindow categoryPopup;
	PopupWindow businessPopup;
	PopupWindow orderPopup;
	TextView categoryLabel;
	TextView businessLabel;
	TextView filterLabel3;
	/**
	 * Assigned only after loadCategories and loadBusinessData have run, so neither may use it;
	 * initMap and everything after depend on it.
	 */
	BaseContentActivity activity;

	ArrayList<Category> categoryTree;
	AreaList businessList;
	private int cityId;
	/**
	 * Refers to this same view, because View.inflate with a non-null root returns that root. The
	 * popup listeners pass its width and height as the popup size.
	 */
	View rootView;
	private int[] icons_res = { R.drawable.icon_marka, R.drawable.icon_markb,
			R.drawable.icon_markc, R.drawable.icon_markd, R.drawable.icon_marke,
			R.drawable.icon_markf, R.drawable.icon_markg, R.drawable.icon_markh,
			R.drawable.icon_marki, R.drawable.icon_markj };
	InputEdittext searchInput;
	private Button listButton;
	private Button homeButton;
	/**
	 * When true, the next location fix recenters the map once and resets this flag.
	 */
	boolean firstLocationPending = false;
	Handler handler;

	/**
	 * orderLabels and orderFields are parallel: entry i of each forms one row of the order popup,
	 * so both must keep the same length.
	 */
	private String[] orderLabels = new String[] { "智能排序", "人气最高", "综合排序",
			"等级最高" };

	private String[] orderFields = new String[] { "clicknum", "clicknum",
			"businessnum", "techscore" };
	ArrayList<HashMap<String, Object>> orderItems;

	public SearchTechMapView(BaseContentActivity context) {
		super(context);

		// Without a saved city, cityId is 0, and that 0 is still sent to the district and teacher
		// tasks.
		Lesson city = LorrorexUtils.getCity(context);
		if (city != null) {
			cityId = city.getId();
		} else {
			cityId = 0;
		}
		loadCategories();
		// Created before loadBusinessData so that TeacherListCallback has a handler to post to
		// when the district task succeeds.
		handler = new MarkerResultHandler(this);
		loadBusinessData();
		activity = context;

		// The application's keyword only prefills the search box; requestTeachers reads it from
		// the application again on every search.
		final String name = ((LorrorexApplication) activity.getApplication())
				.getKeyword();

		// The Baidu SDK must be initialized before a layout containing a MapView is inflated,
		// hence before View.inflate below.
		SDKInitializer.initialize((LorrorexApplication) activity.getApplication());

		rootView = View.inflate(activity, R.layout.search_tech_map_view, this);
		// 初始化地图
		initMap();
		initFilterViews();
		searchInput = (InputEdittext) rootView.findViewById(R.id.searwords);
		searchInput.setText(name);

		searchInput.addTextWatcher();

		searchInput.getClearButton().setOnClickListener(new SearchClearClickListener2(this));

		listButton = ((Button) rootView.findViewById(R.id.list_btn));
		listButton.setOnClickListener(new ListButtonClickListener(this));

		searchInput.setInputOnKeyListener(new EnterKeyListener2(this));

		homeButton = (Button) rootView.findViewById(R.id.btn_home);

		homeButton.setOnClickListener(new MapHomeClickListener(this));

		((TextView) rootView.findViewById(R.id.titleTxt))
				.setOnClickListener(new MapExitClickListener(this));

		// Clears the statics a previous instance may have set, then loads the first page of 10
		// with no category filter.
		pageOffset = 0;
		categoryId = 0;
		subCategoryId = 0;
		requestTeachers(DEFAULT_PAGE_SIZE, pageOffset, true, categoryId,
				subCategoryId, rangeType, sortFlag, sortField, sortOrder);
	}

	/**
	 * Each filter listener ends here, so any filter change drops the current teachers, markers and
	 * info window and restarts at pageOffset 0.
	 */
	final void applyFilter(int category, int subCategory, int range,
			int sortType, String sortField, String sortOrder) {
		teachers.clear();
		if (markers.size() > 0) {
			for (Marker marker : markers) {
				marker.remove();
				bdMap.hideInfoWindow();
			}
			markers.clear();
		}
		pageOffset = 0;
		// Although written through this, these assignments set the static fields shared by every
		// instance.
		this.categoryId = category;
		this.subCategoryId = subCategory;
		this.rangeType = range;
		this.sortFlag = sortType;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
		// rangeType and sortFlag fill the district and businessArea parameters of requestTeachers
		// by position.
		requestTeachers(DEFAULT_PAGE_SIZE, pageOffset, true, categoryId,
				subCategoryId, rangeType, sortFlag, sortField, sortOrder);
	}

	/**
	 * Tears down in order: stop location updates, recycle the marker bitmaps, and turn off the
	 * location layer. It then destroys the MapView and nulls it, so MyLocationListener ignores any
	 * fix that arrives later.
	 */
	final void release() {
		mLocationClient.stop();

		if (icons.size() > 0) {
			for (BitmapDescriptor descriptor : icons) {
				descriptor.recycle();
			}
			icons.clear();
		}
		if (bdMap != null && bdMap.isMyLocationEnabled()) {
			bdMap.setMyLocationEnabled(false);
		}
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
	}

	/**
	 * Needs activity to be set already, since the LocationClient is built from it. The location
	 * layer is enabled before the client starts so that delivered fixes can be drawn.
	 */
	private void initMap() {

		requestButton = ((Button) findViewById(R.id.request));
		nextPageButton = ((Button) findViewById(R.id.next_page));
		previousPageButton = ((Button) findViewById(R.id.previous_page));

		requestButton.setOnClickListener(new LocateClickListener4(this));
		nextPageButton.setOnClickListener(new NextPageClickListener4(this));
		previousPageButton.setOnClickListener(new PreviousPageClickListener4(
				this));

		mapView = (MapView) findViewById(R.id.bmapView);
		bdMap = mapView.getMap();

		// 开启定位图层
		bdMap.setMyLocationEnabled(true);

		bdMap.setOnMarkerClickListener(new MarkerClickListener3(this));

		// 定位初始化
		mLocationClient = new LocationClient(activity);

		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		// Turns GPS on, asks for full address data and uses Baidu bd09ll coordinates to match the
		// map. Location is requested every 50000 ms.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setAddrType("all");
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(50000);
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}

	/**
	 * Adds a marker only for teachers that have both coordinates. Because i counts located
	 * teachers only, it picks icons_res[i] and keeps markers aligned with that count. For example,
	 * if the third entry lacks coordinates, the fourth gets icons_res[2]. Only the first located
	 * teacher has its info window opened automatically.
	 */
	void showMarkers(TeacherList list) {
		int i = 0;
		for (TeacherVO vo : list) {
			if (vo.getMaplatitude() != null && vo.getMaplongitude() != null) {
				LatLng latLng = new LatLng(vo.getMaplatitude(),
						vo.getMaplongitude());

				BitmapDescriptor bdLocate = BitmapDescriptorFactory
						.fromResource(icons_res[i]);
				MarkerOptions ooA = new MarkerOptions().position(latLng)
						.icon(bdLocate).zIndex(9).draggable(true);

				Marker marker = ((Marker) bdMap.addOverlay(ooA));
				icons.add(bdLocate);
				markers.add(marker);
				if (i < 1) {
					showInfoWindow(vo);
				}
				i++;
			}
		}
	}

	/**
	 * Renders the name and address into a bitmap bubble at the teacher's position with a y offset
	 * of -47. The click listener is bound to this teacher, so tapping the bubble opens that
	 * teacher's result.
	 */
	void showInfoWindow(TeacherVO teacher) {
		LatLng ll = new LatLng(teacher.getMaplatitude(),
				teacher.getMaplongitude());
		View view = LayoutInflater.from(activity).inflate(
				R.layout.map_pop_layout, null);
		TextView infoTextView = (TextView) view
				.findViewById(R.id.location_tips);
		infoTextView.setText(teacher.getName() + "\n地址:"
				+ teacher.getAddress());
		InfoWindow mInfoWindow = new InfoWindow(
				BitmapDescriptorFactory.fromView(infoTextView), ll, -47,
				new InfoWindowClickListener2(this, teacher));
		bdMap.showInfoWindow(mInfoWindow);
	}

	/**
	 * Until businessList is filled, showBusinessPopup shows only a toast; the district result
	 * arrives asynchronously through TeacherListCallback and handler.
	 */
	private void loadBusinessData() {
		DistrictTask job = new DistrictTask(cityId);
		job.setCallback(new TeacherListCallback(this));
		job.execute();
	}

	/**
	 * Reads json/producttype.json as UTF-8 into one string. It builds one Category per top-level
	 * object from its id, its name and the children array parsed from its children string. Only
	 * parent names pass through LorrorexUtils.toUtf8. Any I/O or JSON error is printed and
	 * swallowed, leaving categoryTree with whatever was parsed before the failure, or empty.
	 */
	private void loadCategories() {

		categoryTree = new ArrayList<Category>();

		try {
			InputStream is = this.getContext().getAssets()
					.open("json/producttype.json");
			StringBuilder builder = new StringBuilder();
			BufferedReader bfReader = new BufferedReader(
					new InputStreamReader(is, "utf-8"));
			String line = bfReader.readLine();
			while (line != null) {
				builder.append(line);
				line = bfReader.readLine();
			}
			String json = builder.toString();

			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				int parentId = obj.getInt("id");
				String parentName = LorrorexUtils.toUtf8(obj.getString("name"));

				ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();

				String itemsStr = obj.getString("children");
				JSONArray itemsArray = new JSONArray(itemsStr);
				for (int j = 0; j < itemsArray.length(); j++) {
					JSONObject itemObj = itemsArray.getJSONObject(j);
					int childId = itemObj.getInt("id");
					String childName = itemObj.getString("name");
					CategoryItem item = new CategoryItem(childId, childName);
					items.add(item);
				}
				Category category = new Category(parentId, parentName, items);
				categoryTree.add(category);
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For each of the three filters, the row and its label get separate listeners that open the
	 * same popup.
	 */
	private void initFilterViews() {

		categoryLabel = (TextView) findViewById(R.id.text1);
		businessLabel = (TextView) findViewById(R.id.text2);
		filterLabel3 = (TextView) findViewById(R.id.text3);
		filterCategoryLayout = (LinearLayout) findViewById(R.id.filter1);
		filterBusinessLayout = (LinearLayout) findViewById(R.id.filter2);
		filterOrderLayout = (LinearLayout) findViewById(R.id.filter3);

		filterCategoryLayout
				.setOnClickListener(new CategoryFilterClickListener2(this));

		categoryLabel.setOnClickListener(new CategoryLabelClickListener(this));

		filterBusinessLayout
				.setOnClickListener(new BusinessFilterClickListener(this));

		businessLabel.setOnClickListener(new BusinessLabelClickListener(this));

		filterOrderLayout.setOnClickListener(new OrderFilterClickListener(this));

		filterLabel3.setOnClickListener(new OrderLabelClickListener(this));

	}

	/**
	 * Toggles the category popup, inflating its content anew on each call. Because the dismiss
	 * listener nulls categoryPopup, the window is rebuilt around that content. The size is full
	 * width by 13/20 of the height; for example, 1080 x 1920 gives 1080 x 1248. The window is
	 * dimmed to 0.5 before the check, and on the dismiss path the listener attached at show time
	 * restores it. The root item listener is attached only when the popup is shown.
	 */
	final void showCategoryPopup(int width, int height) {
		popupContentLayout = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.popup_category, null);

		rootCategoryList = (ListView) popupContentLayout
				.findViewById(R.id.rootcategory);
		CategoryAdapter adapter = new CategoryAdapter(activity, categoryTree);
		rootCategoryList.setAdapter(adapter);

		childCategoryContainer = (FrameLayout) popupContentLayout
				.findViewById(R.id.child_lay);
		childCategoryList = (ListView) popupContentLayout
				.findViewById(R.id.childcategory);

		if (categoryPopup == null) {
			categoryPopup = new PopupWindow(popupContentLayout, width * 10 / 10,
					height * 13 / 20, true);
			categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		}

		setWindowAlpha(0.5f);
		if (categoryPopup.isShowing()) {
			categoryPopup.dismiss();
			return;
		} else {
			categoryPopup.showAsDropDown(categoryLabel, 5, 1);
		}
		PopupWindow.OnDismissListener ondismisslistener = new CategoryPopupDismissListener();
		categoryPopup.setOnDismissListener(ondismisslistener);
		categoryPopup.update();
		rootCategoryList.setOnItemClickListener(new RootCategoryItemClickListener(this));

	}

	/**
	 * Works like showCategoryPopup but for business areas, and runs only when businessList has
	 * entries; otherwise a toast asks the user to check the network. The popup is anchored below
	 * categoryLabel.
	 */
	final void showBusinessPopup(int width, int height) {

		popupContentLayout = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.popup_category, null);

		rootBusinessList = (ListView) popupContentLayout
				.findViewById(R.id.rootcategory);
		if (businessList != null && businessList.size() > 0) {
			CategoryListAdapter adapter = new CategoryListAdapter(activity,
					businessList);

			rootBusinessList.setAdapter(adapter);
			childBusinessContainer = (FrameLayout) popupContentLayout
					.findViewById(R.id.child_lay);
			childBusinessList = (ListView) popupContentLayout
					.findViewById(R.id.childcategory);

			if (businessPopup == null) {
				businessPopup = new PopupWindow(popupContentLayout, width * 10
						/ 10, height * 13 / 20, true);
				businessPopup.setBackgroundDrawable(new BitmapDrawable());
			}

			setWindowAlpha(0.5f);
			if (businessPopup.isShowing()) {
				businessPopup.dismiss();
				return;
			} else {
				businessPopup.showAsDropDown(categoryLabel, 5, 1);
			}
			PopupWindow.OnDismissListener onDismiss = new BusinessPopupDismissListener();
			businessPopup.setOnDismissListener(onDismiss);
			businessPopup.update();
			rootBusinessList.setOnItemClickListener(new RootBusinessItemClickListener(this));
		} else {
			ToastUtil.show(getContext(), "没有获取区域商圈数据，请检查网络", 0, Gravity.CENTER);
		}
	}

	/**
	 * Rebuilds the four order rows from orderLabels and orderFields, then toggles orderPopup. The
	 * width is the order row's width plus 10 and the height is 8/20 of the given height; for
	 * example, 1920 gives 768. The dismiss listener is set once, at creation, and only restores
	 * the window alpha.
	 */
	final void showOrderPopup(int width, int height) {

		popupContentLayout = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.popup_order_list, null);

		rootOrderList = (ListView) popupContentLayout
				.findViewById(R.id.rootcategory);

		orderItems = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < orderLabels.length; i++) {
			HashMap<String, Object> orderTag = new HashMap<String, Object>();
			orderTag.put("name", orderLabels[i]);
			orderTag.put("field", orderFields[i]);
			orderItems.add(orderTag);
		}

		CategoryNameListAdapter adapter = new CategoryNameListAdapter(activity,
				orderItems);
		rootOrderList.setAdapter(adapter);

		if (orderPopup == null) {
			orderPopup = new PopupWindow(popupContentLayout,
					filterOrderLayout.getWidth() + 10, height * 8 / 20, true);
			orderPopup.setBackgroundDrawable(new BitmapDrawable());
			orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					setWindowAlpha(1f);
				}
			});
		}

		setWindowAlpha(0.5f);
		if (orderPopup.isShowing()) {
			orderPopup.dismiss();
		} else {
			orderPopup.showAsDropDown(filterLabel3, 0, 1);
		}
		orderPopup.update();

		rootOrderList.setOnItemClickListener(new SubjectItemClickListener(this));

	}

	/**
	 * Starts an async TeacherSearchTask for one page and hands the result to PageResultCallback.
	 * cityId is sent as a string, and the keyword comes from the application at call time rather
	 * than from searchKeyword.
	 */
	public void requestTeachers(int pageSize, int pageOffset,
			boolean forceRefresh, int categoryid, int subCategoryId,
			int district, int businessArea, String sortField, String sortOrder) {
		TeacherSearchTask job = new TeacherSearchTask(cityId + "", pageSize,
				pageOffset,
				((LorrorexApplication) activity.getApplication()).getKeyword(),
				categoryid, subCategoryId, district, businessArea, sortField,
				sortOrder);
		job.setCallback(new PageResultCallback(this));
		job.execute();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 获取当前位置
	 * 
	 */
	public class MyLocationListener implements BDLocationListener {
		/**
		 * Draws each fix as the location dot, with accuracy taken from the fix radius and
		 * direction fixed at 0. Fixes that arrive after release() has nulled mapView are dropped.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null && mapView != null) {

				MyLocationData locData = new MyLocationData.Builder().accuracy(
						location.getRadius())
						// 此处设置开发者获取到的方向信息，顺时针0-360
						.direction(0).latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				bdMap.setMyLocationData(locData);
				if (firstLocationPending) {
					firstLocationPending = false;
					LatLng ll = new LatLng(location.getLatitude(),
							location.getLongitude());
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
					bdMap.animateMapStatus(u);
				}
			}

		}

		public void handleLocation(BDLocation location) {

		}

	}

	/**
	 * Nulling categoryPopup makes the next showCategoryPopup create a window for its newly
	 * inflated content; the window alpha returns to fully opaque.
	 */
	class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			if (categoryPopup != null) {
				categoryPopup.dismiss();
				categoryPopup = null;
			}
			setWindowAlpha(1f);

		}

	}

	/**
	 * Same cleanup for the business popup: the next showBusinessPopup builds a new window, and the
	 * alpha returns to 1.
	 */
	class BusinessPopupDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			if (businessPopup != null) {
				businessPopup.dismiss();
				businessPopup = null;
			}
			setWindowAlpha(1f);

		}

	}

	/**
	 * Sets the alpha of the whole activity window: 0.5 dims everything while a popup is open, and
	 * 1 restores it. The popups dim on show, and their dismiss listeners undo it.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

}
