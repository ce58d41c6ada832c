/*
 * Hosts a searchable, filterable list of teachers that loads one page at a time and appends
 * further pages as the user scrolls to the end. The constructor loads categories from a bundled
 * JSON asset, requests the area tree, wires the views, and fetches the first page. Three drop-down
 * popups (category, area, sort order) write the shared filter fields and then call applyFilter,
 * which clears the accumulated rows and fetches page one again. Task callbacks never touch views
 * directly: they post numbered messages to ResultHandler2, which updates the list, the empty/retry
 * texts and the cached area tree.
 */
package com.lorrorex.mobile.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.SearchTechActivity;
import com.lorrorex.mobile.activity.TeacherContactActivity;
import com.lorrorex.mobile.adapter.CategoryAdapter;
import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.adapter.CategoryNameListAdapter;
import com.lorrorex.mobile.adapter.RecommendedTeacherAdapter;
import com.lorrorex.mobile.adapter.SubCategoryAdapter;
import com.lorrorex.mobile.network2.Callback;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.model.TeacherList;
import com.lorrorex.mobile.network.DistrictTask;
import com.lorrorex.mobile.network.TeacherSearchTask;
import com.lorrorex.mobile.ui.FakeSpinner;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherListView extends LinearLayout implements
		AbsListView.OnScrollListener {//过滤查找结果处理
	/**
	 * Message codes handled by ResultHandler2; the callbacks below send the same values as bare
	 * literals, so a change here must be matched there.
	 */
	private static final int MSG_TEACHERS_LOADED = 1;// 老师数据加载完毕

	private static final int MSG_AREA_TREE = 2;// 区域数据加载完毕

	private static final int MSG_LOAD_FAILED = 4;

	private static final int MSG_LOAD_TIMEOUT = 5;

	/**
	 * Rows requested per fetch; a page with exactly this many rows is what signals that another
	 * page may exist.
	 */
	private static final int PAGE_SIZE = 10;// 一屏显示10条数据

	TextView areaText;// 区域下拉框

	TextView orderText;// 排序下拉框

	TextView categoryText;

	private LinearLayout areaFilter;

	private LinearLayout orderFilter;

	private LinearLayout categoryFilter;

	private LinearLayout popupView;

	private ListView areaRootList;// 区域下拉框第一级列表

	FrameLayout areaChildLay;// 区域下拉框第二级列表容器，用于显示或隐藏

	ListView areaChildList;// 区域下拉框第二级列表

	AreaList areaTree;// 区域树（二级列表，第一级列表项的children属性包含第二级列表项）

	PopupWindow areaPopup;// 区域下拉框窗口

	ArrayList<HashMap<String, Object>> orderItems;// 排序下拉框的数据来源

	private ListView orderList;// 排序下拉框

	private ListView categoryRootList;// 类别一级列表

	ListView categoryChildList;// 子列表

	FrameLayout categoryChildLay;

	ArrayList<Category> categories;

	PopupWindow categoryPopup;

	PopupWindow orderPopup;

	/**
	 * Every row fetched so far for the current filter; pages are appended to it and the adapter is
	 * rebuilt over it each time.
	 */
	TeacherList teacherList = new TeacherList();

	private String searchKeyword = "";

	private int pageNo = 0;

	/**
	 * Most recent page only, set by TeacherListCallback before it posts its message, so onScroll
	 * and onScrollStateChanged can judge from its size whether more data exists.
	 */
	TeacherList latestPage = new TeacherList();

	/**
	 * Saved in onScroll and restored by ResultHandler2 after it rebuilds the adapter, so appending
	 * a page does not jump the list back to the top.
	 */
	int firstVisible;// 当前屏第一个数据

	/**
	 * Adapter position of the last visible row; it equals count minus one once the footer row is
	 * on screen.
	 */
	private int lastVisible = 0;// 最大显示的数据id

	private final LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	private final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	/**
	 * Parallel to orderFields: index i gives both the label shown and the field sent, and the
	 * first two labels both sort by "clicknum".
	 */
	private String orderLabels[] = new String[] { "智能排序", "人气最高", "综合排序", "等级最高" };

	private String orderFields[] = new String[] { "clicknum", "clicknum",
			"businessnum", "techscore" };

	Handler handler;

	SearchTechActivity activity;

	private int userType;

	View rootView;

	ProgressBar loadingBar;

	TextView emptyText;

	TextView retryText;

	ListView teacherListView;

	private LinearLayout footerView;

	private TextView searchWordsText;

	private Button mapButton;

	/**
	 * Start index of the last requested page; it grows by PAGE_SIZE per extra page and is reset to
	 * 0 by applyFilter.
	 */
	int offset = 0;// 分页加载每页起始下标

	/**
	 * The four ids below act as filters, with 0 meaning that filter is not applied; they are set
	 * by the popup item listeners and sent with every fetch.
	 */
	int categoryId = 0;

	int subCategoryId = 0;

	int areaId = 0;

	int subAreaId = 0;

	String sortField = "clicknum";

	/**
	 * Every shown caller passes this field back unchanged, so it stays "desc".
	 */
	String sortOrder = "desc";

	private FakeSpinner sortSpinner;
	
	private FakeSpinner regionSpinner;

	/**
	 * The order matters here: the handler must exist before loadAreaTree starts its task, because
	 * the area result is posted to it, and the layout must be inflated before any findViewById
	 * call.
	 */
	public TeacherListView(SearchTechActivity activity) {
		super(activity);
		// userType comes from the saved city's id, or 0 when no city is stored; it is sent to both
		// the district and the teacher search tasks.
		Lesson city = LorrorexUtils.getCity(activity);
    	if (city != null) {
    		userType = city.getId();
    	} else {
    		userType = 0; 
    	}
		loadCategories();
		this.handler = new ResultHandler2(this);
		loadAreaTree();
		this.activity = activity;
		// 搜索老师
		String searchKeyword = ((LorrorexApplication) this.activity
				.getApplication()).getKeyword();
		
		rootView = View.inflate(this.activity, R.layout.search_teacher_view,
				this);

		bindFilterViews();

		loadingBar =  (ProgressBar) findViewById(R.id.progressBar);
		emptyText = (TextView) rootView.findViewById(R.id.no_sale);
		retryText = (TextView) rootView.findViewById(R.id.retry);
		retryText.setOnClickListener(new RetryClickListener4(this));
		teacherListView = (ListView) rootView.findViewById(R.id.list_market);
		teacherListView.setOnScrollListener(this);

		// The footer holds a spinner and a loading text; it doubles as the end-of-list marker that
		// onScrollStateChanged detects and is hidden once a short page arrives.
		footerView = new LinearLayout(this.activity);
		footerView.setMinimumHeight(60);
		footerView.setGravity(Gravity.CENTER);
		footerView.setOrientation(LinearLayout.HORIZONTAL);
		footerView.setOnClickListener(null);
		ProgressBar progressBar = new ProgressBar(this.activity);
		progressBar.setPadding(0, 0, 15, 0);
		footerView.addView(progressBar, progressParams);

		TextView loadmoreText = new TextView(this.activity);
		loadmoreText.setText("加载中...");
		footerView.addView(loadmoreText, textParams);
		teacherListView.addFooterView(footerView);

		this.searchWordsText = (TextView) this.rootView
				.findViewById(R.id.searwords);
		this.searchWordsText.setText(searchKeyword);

		this.mapButton = (Button) rootView.findViewById(R.id.map_btn);
		this.mapButton.setOnClickListener(new MapButtonClickListener(this));


		this.searchWordsText.setOnClickListener(new SearchWordsClickListener(this));

		Button homeButton = (Button) rootView.findViewById(R.id.btn_home);
		TextView titleText = (TextView) rootView.findViewById(R.id.titleTxt);

		homeButton.setOnClickListener(new HomeClickListener2(this));
		titleText.setOnClickListener(new TitleClickListener(this));

		teacherListView.setOnItemClickListener(new TeacherItemClickListener(this));
		
		offset = 0;
		categoryId = 0;
		subCategoryId = 0;
		loadTeachers(PAGE_SIZE, offset, true, categoryId, subCategoryId, areaId, subAreaId, sortField, sortOrder);
	}

	/**
	 * Starts a new query: the accumulated rows, the offset and the saved scroll position are
	 * reset, so the next result replaces the list instead of being appended to it.
	 */
	final void applyFilter(int category1, int category2, int area1, int area2, String orderField, String orderType) {
		this.teacherList.clear();
		
		this.offset = 0;
		this.categoryId = category1;
		this.subCategoryId = category2;
		this.areaId = area1;
		this.subAreaId = area2;
		this.sortField = orderField;
		this.sortOrder = orderType;
		firstVisible = 0;
		// Puts the footer back if the list has none, so scroll-based paging can find its marker
		// again.
		if (teacherListView.getFooterViewsCount() == 0) {
			teacherListView.addFooterView(footerView);
		}
		loadTeachers(PAGE_SIZE, offset, true, categoryId, subCategoryId, areaId, subAreaId, sortField, sortOrder);
	}

	/**
	 * Runs asynchronously; until its result is posted as message 2, areaTree stays null and
	 * showAreaPopup only shows a toast.
	 */
	private void loadAreaTree() {
		DistrictTask districtTask = new DistrictTask(userType);
		districtTask.setCallback(new ResultMessageCallback2(this));
		districtTask.execute();
	}

	/**
	 * Parses the bundled asset into categories: a JSON array of objects with "id", "name" and a
	 * "children" array of {id, name}. Any exception is printed and the list keeps the entries
	 * parsed before the failure, possibly none.
	 */
	private void loadCategories() {
		categories = new ArrayList<Category>();
		try {
			// 大分类
			InputStream is = getContext().getAssets().open("json/producttype.json");
			// The whole file is joined line by line without separators, so the JSON text must not
			// depend on line breaks inside string values.
			StringBuilder sb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
			String line = reader.readLine();
			while (line != null) {
				sb.append(line);
				line = reader.readLine();
			}
			String text = sb.toString();
			JSONArray catArray = new JSONArray(text);// 大分类json数组
			for (int i = 0; i < catArray.length(); i++) {
				JSONObject catJson = catArray.getJSONObject(i);
				int categoryId = catJson.getInt("id");
				// Only top-level names go through LorrorexUtils.toUtf8; sub-category names are used
				// as read.
				String categoryName = LorrorexUtils.toUtf8(catJson.getString("name"));
				ArrayList<CategoryItem> sublist = new ArrayList<CategoryItem>();
				// "children" is read back as a string and parsed a second time into its own array.
				String childrenList = catJson.getString("children");
				
				JSONArray c = new JSONArray(childrenList);
				for (int j = 0; j < c.length(); j++) {
					JSONObject subCatJson = c.getJSONObject(j);
					int subCategoryId = subCatJson.getInt("id");
					String subCategoryName = subCatJson.getString("name");
					sublist.add(new CategoryItem(subCategoryId, subCategoryName));
				}
				
				Category category = new Category(categoryId, categoryName, sublist);
				categories.add(category);
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The outer filter rows and their inner texts each get a listener, so tapping either one opens
	 * the same popup.
	 */
	private void bindFilterViews() {
		categoryText = (TextView) findViewById(R.id.text1);
		areaText = (TextView) findViewById(R.id.text2);
		orderText = (TextView) findViewById(R.id.text3);
		categoryFilter = (LinearLayout) findViewById(R.id.filter1);
		areaFilter = (LinearLayout) findViewById(R.id.filter2);
		orderFilter = (LinearLayout) findViewById(R.id.filter3);

		categoryFilter.setOnClickListener(new ViewSizeClickListener(this));
		categoryText.setOnClickListener(new CategoryTextClickListener(this));
		areaFilter.setOnClickListener(new AreaFilterClickListener(this));
		areaText.setOnClickListener(new AreaTextClickListener(this));
		orderFilter.setOnClickListener(new OrderFilterClickListener2(this));
		orderText.setOnClickListener(new OrderTextClickListener(this));
	}

	/**
	 * Inflates a fresh two-level list on every call. The popup is created lazily and focusable,
	 * dims the window to half opacity while open, and a call made while it is showing closes it
	 * instead. Example: a 1080 x 1600 root gives a 1080 x 1040 popup (13/20 of the height).
	 */
	final void showCategoryPopup(int windowWidth, int windowHeight) {
		popupView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
		categoryRootList = (ListView) popupView.findViewById(R.id.rootcategory);
		CategoryAdapter ra = new CategoryAdapter(activity, categories);
		categoryRootList.setAdapter(ra);

		categoryChildLay = (FrameLayout) popupView.findViewById(R.id.child_lay);
		categoryChildList = (ListView) popupView.findViewById(R.id.childcategory);

		// The popup is rebuilt whenever it was set to null, which the dismiss listener and the
		// child item listener both do, so the newly inflated view is used.
		if (categoryPopup == null) {
			categoryPopup = new PopupWindow(popupView, windowWidth * 10 / 10,
					windowHeight * 13 / 20, true);
			categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		}

		setWindowAlpha(0.5f);

		if (categoryPopup.isShowing()) {
			categoryPopup.dismiss();
			return;
		} else {
			categoryPopup.showAsDropDown(categoryText, 5, 1);
		}

		categoryPopup.setOnDismissListener(new CategoryDismissListener());
		categoryPopup.update();
		
		// The root list only fills the child list; the filter changes only when a child item is
		// picked.
		categoryRootList.setOnItemClickListener(new CategoryRootItemClickListener(this));
	}

	/**
	 * Same pattern as the category popup, but built only when the area tree has arrived and is
	 * non-empty; otherwise a centred toast asks the user to check the network.
	 */
	final void showAreaPopup(int windowWidth, int windowHeight) {
		popupView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
		areaRootList = (ListView) popupView.findViewById(R.id.rootcategory);
		
		if (areaTree != null && areaTree.size() > 0) {
			CategoryListAdapter ra = new CategoryListAdapter(activity, areaTree);
			areaRootList.setAdapter(ra);// 将城市区域集合，根据ListView的数组参数，选择绑定这个数据
			

			areaChildLay = (FrameLayout) popupView.findViewById(R.id.child_lay);
			areaChildList = (ListView) popupView.findViewById(R.id.childcategory);

			if (areaPopup == null) {
				areaPopup = new PopupWindow(popupView, windowWidth * 10 / 10, windowHeight * 13 / 20, true);
				areaPopup.setBackgroundDrawable(new BitmapDrawable());
			}

			setWindowAlpha(0.5f);

			if (areaPopup.isShowing()) {
				areaPopup.dismiss();
				return;
			} else {
				areaPopup.showAsDropDown(categoryText, 5, 1);
			}

			areaPopup.setOnDismissListener(new AreaDismissListener());
			areaPopup.update();
			
			areaRootList.setOnItemClickListener(new AreaRootItemClickListener(this));
		} else {
			ToastUtil.show(getContext(), "没有获取区域商圈数据，请检查网络。", Toast.LENGTH_SHORT, Gravity.CENTER);
		}

	}

	/**
	 * Rebuilds the four sort entries from orderLabels and orderFields on each call, each as a map
	 * with "name" and "field". Width follows the order filter row plus 10 px; height is 8/20 of
	 * the root, e.g. 640 for a 1600 px root.
	 */
	final void showOrderPopup(int windowWidth, int windowHeight) {
		popupView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_order_list, null);
		orderList = (ListView) popupView.findViewById(R.id.rootcategory);
		orderItems = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < orderLabels.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("name", orderLabels[i]);
			item.put("field", orderFields[i]);
			orderItems.add(item);
		}
		CategoryNameListAdapter ra = new CategoryNameListAdapter(activity, orderItems);
		orderList.setAdapter(ra);

		if (orderPopup == null) {
			orderPopup = new PopupWindow(popupView, orderFilter.getWidth() + 10, windowHeight * 8 / 20, true);
			orderPopup.setBackgroundDrawable(new BitmapDrawable());
		}

		setWindowAlpha(0.5f);

		if (orderPopup.isShowing()) {
			orderPopup.dismiss();
		} else {
			orderPopup.showAsDropDown(orderText, 0, 1);
		}

		// Unlike the other two popups, this listener only restores window opacity and leaves
		// orderPopup non-null.
		orderPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha(1f);
			}
		});
		orderPopup.update();

		orderList.setOnItemClickListener(new OrderItemClickListener2(this));


	}

	/**
	 * Starts one search task over the given page window and filters. With showLoadingBar the list,
	 * empty text and retry text are hidden behind the spinner until ResultHandler2 shows the
	 * outcome; paging calls pass false so the rows already loaded stay on screen.
	 */
	public void loadTeachers(int limit, int offset, boolean showLoadingBar,
			int first, int second, int area1, int area2, String orderField, String orderType) {
		if (showLoadingBar) {
			loadingBar.setVisibility(View.VISIBLE);
			teacherListView.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			retryText.setVisibility(View.GONE);
		}
		TeacherSearchTask teacherSearchTask = new TeacherSearchTask(
				this.userType+"", limit, offset, ((LorrorexApplication) activity.getApplication())
						.getKeyword(), first, second, area1, area2, orderField, orderType);
		teacherSearchTask.setCallback(new TeacherListCallback(this));
		teacherSearchTask.execute();
	}

	/**
	 * Records the visible range and hides the footer once the latest page held fewer than
	 * PAGE_SIZE rows, meaning the server has no more rows.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {

		firstVisible = firstVisibleItem;

		lastVisible = firstVisibleItem + visibleItemCount - 1;

		if (latestPage.size() < PAGE_SIZE && teacherListView.getAdapter() != null) {
			footerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads the next page only when the last adapter row (the footer) is visible, scrolling has
	 * stopped, and the latest page was full. The adapter count includes the footer: after a first
	 * page of 10, count is 11, so 10 > 0 and offset becomes 10; after the second page, 20 > 10
	 * gives offset 20.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (lastVisible == teacherListView.getAdapter().getCount() - 1) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				if (latestPage.size() == PAGE_SIZE && teacherListView.getAdapter().getCount() - 1 > offset) {
					offset += PAGE_SIZE;
					loadTeachers(PAGE_SIZE, offset, false, categoryId, subCategoryId, areaId, subAreaId, sortField, sortOrder);
				}
			}
		}
	}

	/**
	 * Changes the alpha of the whole activity window; each popup sets 0.5 on opening and its
	 * dismiss path sets 1 again.
	 */
	public void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		activity.getWindow().setAttributes(params);
	}

	/**
	 * Clears categoryPopup on every dismissal, including outside taps, so the next
	 * showCategoryPopup builds a new popup.
	 */
	class CategoryDismissListener implements OnDismissListener {

		public void onDismiss() {
			if (categoryPopup != null) {
				categoryPopup.dismiss();
				categoryPopup = null;
			}
			setWindowAlpha(1f);
		}
	}

	class AreaDismissListener implements OnDismissListener {

		public void onDismiss() {
			if (areaPopup != null) {
				areaPopup.dismiss();
				areaPopup = null;
			}
			setWindowAlpha(1f);

		}
	}

}

/**
 * Repeats the fetch for the current offset and filters with the full-screen spinner; the literal
 * 10 matches PAGE_SIZE.
 */
class RetryClickListener4 implements View.OnClickListener {// 网络超时时重新加载
	final TeacherListView owner;

	RetryClickListener4(final TeacherListView owner1) {
		owner = owner1;
	}

	public void onClick(View v) {

		owner.loadTeachers(10, owner.offset, true, owner.categoryId, owner.subCategoryId, owner.areaId, owner.subAreaId, owner.sortField, owner.sortOrder);
	}

}

class CategoryTextClickListener implements View.OnClickListener {
	final TeacherListView owner;

	CategoryTextClickListener(final TeacherListView owner1) {
		owner = owner1;
	}

	public void onClick(View v) {

		owner.showCategoryPopup(owner.rootView.getWidth(),
				owner.rootView.getHeight());
	}

}

class AreaFilterClickListener implements View.OnClickListener {
	final TeacherListView owner;

	AreaFilterClickListener(final TeacherListView owner1) {
		owner = owner1;
	}

	public void onClick(View v) {

		owner.showAreaPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
	}

}

class AreaTextClickListener implements View.OnClickListener {
	final TeacherListView owner;

	AreaTextClickListener(final TeacherListView owner1) {
		owner = owner1;
	}

	public void onClick(View v) {
		owner.showAreaPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
	}

}

class OrderFilterClickListener2 implements View.OnClickListener {
	final TeacherListView owner;

	OrderFilterClickListener2(final TeacherListView owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		
		owner.showOrderPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
	}

}

/**
 * Sends the "go_login_view" broadcast when the owner's isTeacher flag is false; otherwise it opens
 * TeacherContactActivity.
 */
class TeacherContactClickListener implements View.OnClickListener {//登陆点击事件
	final CalendarTabView owner;

	TeacherContactClickListener(final CalendarTabView owner1) {
		owner = owner1;
	}

	public void onClick(View v) {

		if (!owner.isTeacher) {// 尚未登录，需要去执行登录操作
			android.content.Intent intent = new android.content.Intent("go_login_view");// 创建Intent对象
			owner.hostActivity.sendBroadcast(intent);// 发出广播
		} else {
			Intent intent = new Intent(owner.hostActivity, TeacherContactActivity.class);
			owner.hostActivity.startActivity(intent);
		}

	}

}

class OrderTextClickListener implements View.OnClickListener {
	final TeacherListView owner;

	OrderTextClickListener(final TeacherListView owner1) {
		owner = owner1;
	}

	public void onClick(View v) {

		owner.showOrderPopup(owner.rootView.getWidth(), owner.rootView.getHeight());
	}

}

/**
 * Fills the child list with the tapped category's sub-items and gives it a listener bound to that
 * same list, so child positions index the right items.
 */
class CategoryRootItemClickListener implements AdapterView.OnItemClickListener {// 级类别点击事件
	final TeacherListView owner;

	CategoryRootItemClickListener(final TeacherListView owner1) {
		owner = owner1;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<CategoryItem> info = owner.categories.get(position).getItems();// 二级类别列表
		SubCategoryAdapter sca = new SubCategoryAdapter(owner.activity, info);
		owner.categoryChildList.setAdapter(sca);
		owner.categoryChildLay.setVisibility(View.VISIBLE);
		owner.categoryChildList.setOnItemClickListener(new CategoryChildItemClickListener(this, info));
	}
}

/**
 * Maps the picked id onto the category filters. Id 1 clears both filters; an id below 1000 (e.g.
 * 25) sets categoryId 25 and clears subCategoryId; an id above 1000 (e.g. 1500) sets subCategoryId
 * 1500 and clears categoryId; an id of exactly 1000 leaves both as they were.
 */
class CategoryChildItemClickListener implements AdapterView.OnItemClickListener {// 二级类别点击事件
	final CategoryRootItemClickListener parent;
	private final ArrayList<CategoryItem> info;
	CategoryChildItemClickListener(final CategoryRootItemClickListener parent,ArrayList<CategoryItem> info) {
		this.parent = parent;
		this.info=info;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Dismissing fires CategoryDismissListener, which restores the window opacity.
		if (this.parent.owner.categoryPopup.isShowing()) {
			this.parent.owner.categoryPopup.dismiss();
			this.parent.owner.categoryPopup = null;
		}

		
		this.parent.owner.categoryText.setText(info.get(position).getName());
		int fv = info.get(position).getId();
		if (fv == 1) {
			this.parent.owner.categoryId = 0;// 表示不上传参数。全部的类别都有的
			this.parent.owner.subCategoryId = 0;// 表示不上传参数。全部的类别都有的
		} else if (fv < 1000) {
			this.parent.owner.categoryId = fv;
			this.parent.owner.subCategoryId = 0;
		} else if (fv > 1000) {
			this.parent.owner.subCategoryId = fv;
			this.parent.owner.categoryId = 0;
		}
		// The current area and sort filters are passed through unchanged, so picking a category
		// keeps them.
		this.parent.owner.applyFilter(this.parent.owner.categoryId, this.parent.owner.subCategoryId, this.parent.owner.areaId, this.parent.owner.subAreaId, this.parent.owner.sortField, this.parent.owner.sortOrder);
	}

}

class AreaRootItemClickListener implements AdapterView.OnItemClickListener {// 地区一级列表
	final TeacherListView owner;

	AreaRootItemClickListener(final TeacherListView owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The child list for the tapped position comes from the cached area tree; the child
		// listener keeps this same list so its positions line up.
		AreaList info = owner.areaTree.getChildren2(position);// 二级列表，即地区一级列表选中这一项对应的areaList
		CategoryListAdapter sca = new CategoryListAdapter(owner.activity, info);
		owner.areaChildList.setAdapter(sca);
		sca.notifyDataSetChanged();
		owner.areaChildLay.setVisibility(View.VISIBLE);
		owner.areaChildList.setOnItemClickListener(new AreaChildItemClickListener(this, info));
	}
}

/**
 * Maps the picked node's type onto the area filters. Type 3 puts its id in areaId (e.g. id 57
 * gives areaId 57, subAreaId 0), type 4 puts it in subAreaId, and type 2 or any other type clears
 * both.
 */
class AreaChildItemClickListener implements AdapterView.OnItemClickListener {
	final AreaRootItemClickListener parent;

	private final AreaList node;

	AreaChildItemClickListener(final AreaRootItemClickListener parent1,AreaList node) {
		parent = parent1;
		this.node = node;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (this.parent.owner.areaPopup.isShowing()) {
			this.parent.owner.areaPopup.dismiss();
			this.parent.owner.areaPopup = null;
		}

		this.parent.owner.areaText.setText(node.get(position).getName());
		int fv = node.get(position).getId().intValue();// 获取区域id
		int ft = node.get(position).getType();
		if (ft == 2) {
			this.parent.owner.areaId = 0;
			this.parent.owner.subAreaId = 0;
		} else if (ft == 3) {
			this.parent.owner.areaId = fv;
			this.parent.owner.subAreaId = 0;
		} else if (ft == 4) {
			this.parent.owner.areaId = 0;
			this.parent.owner.subAreaId = fv;
		} else {
			this.parent.owner.areaId = 0;
			this.parent.owner.subAreaId = 0;
		}

		this.parent.owner.applyFilter(this.parent.owner.categoryId, this.parent.owner.subCategoryId,
				this.parent.owner.areaId, this.parent.owner.subAreaId, this.parent.owner.sortField, this.parent.owner.sortOrder);
	}

}

/**
 * Only sortField changes; the chosen row's label replaces the order text and the query restarts
 * from the first page.
 */
class OrderItemClickListener2 implements AdapterView.OnItemClickListener {//排序条件点击事件
	final TeacherListView owner;

	OrderItemClickListener2(final TeacherListView owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Setting orderPopup to null here makes the next showOrderPopup build a new popup over the
		// newly inflated list.
		if (owner.orderPopup.isShowing()) {
			owner.orderPopup.dismiss();
			owner.orderPopup = null;
		}

		owner.orderText.setText(owner.orderItems.get(position).get("name")
				.toString());
		String fv = owner.orderItems.get(position).get("field").toString();
		owner.sortField = fv;
		owner.applyFilter(owner.categoryId, owner.subCategoryId,
				owner.areaId, owner.subAreaId, owner.sortField, owner.sortOrder);
	}

}

/**
 * Turns search task events into handler messages, so the list and texts are updated only through
 * ResultHandler2.
 */
class TeacherListCallback implements Callback<TeacherList> {//任务回调API 

	final TeacherListView owner;

	TeacherListCallback(final TeacherListView owner1) {
		owner = owner1;
	}

	@Override
	public void onStart() {
	}

	/**
	 * onEnd posts message 5, which the handler shows as the timeout text with a retry link.
	 */
	@Override
	public void onEnd() {
		Message message = owner.handler.obtainMessage();
		message.what = 5;//MSG_LOAD_TIMEOUT
		message.sendToTarget();
	}

	@Override
	public void onError(Throwable t) {
		Log.e("lorrorex_app", String.valueOf(t.getMessage()));
		Message message = owner.handler.obtainMessage();
		message.what = 4;//MSG_LOAD_FAILED
		message.sendToTarget();
	}

	/**
	 * latestPage is assigned before the message is sent, so the paging checks see the new page
	 * size by the time the handler adds its rows.
	 */
	@Override
	public void onSuccess(TeacherList result) {
		Message message = owner.handler.obtainMessage();
		message.what = 1;//MSG_TEACHERS_LOADED
		message.obj=result;
		owner.latestPage = result;
		message.sendToTarget();
	}

	@Override
	public void onCancel() {
	}

}

/**
 * Forwards a successful area result as message 2; errors are only logged, which leaves areaTree
 * unset.
 */
class AreaResultCallback implements Callback<AreaList> {// 获取区域商圈结果回调

	final TeacherListView owner;

	AreaResultCallback(final TeacherListView owner1) {
		owner = owner1;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(AreaList result) {
		Message message = owner.handler.obtainMessage();// 获取区域商圈结果包，通过handle转
		message.what = 2;//MSG_AREA_TREE
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onError(Throwable e) {
		Log.e("lorrorex_app", String.valueOf(e.getMessage()));
	}

	@Override
	public void onEnd() {

	}

	@Override
	public void onCancel() {

	}

}

class MapButtonClickListener implements View.OnClickListener {
	final TeacherListView owner;

	MapButtonClickListener(final TeacherListView owner1) {
		owner = owner1;
	}

	public void onClick(View v) {

		owner.activity.showMapTeacher();// 显示地图视图
	}
}

/**
 * Applies task results to the owner's views. The numbers in its cases match the message constants
 * of TeacherListView.
 */
class ResultHandler2 extends Handler {
	final TeacherListView owner;

	ResultHandler2(final TeacherListView owner1) {
		owner = owner1;
	}


	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
			case 1: {// MSG_TEACHERS_LOADED
				// A zero-size page shows the empty text and leaves teacherList unchanged;
				// otherwise its rows are appended and a new adapter is set over the full list.
				TeacherList latestPage = (TeacherList) msg.obj;
				if (latestPage.size() == 0) {
					owner.loadingBar.setVisibility(View.GONE);
					owner.emptyText.setVisibility(View.VISIBLE);
				} else {
					owner.teacherList.addAll(latestPage);
					owner.teacherListView.setAdapter(new RecommendedTeacherAdapter(owner.activity,owner.teacherList));
					// Setting a new adapter resets the scroll position, so the row saved by
					// onScroll is selected again.
					owner.teacherListView.setSelection(owner.firstVisible);
					owner.teacherListView.setVisibility(View.VISIBLE);
					owner.loadingBar.setVisibility(View.GONE);
					owner.emptyText.setVisibility(View.GONE);
					owner.retryText.setVisibility(View.GONE);
				}
				break;
			}
			case 2: {// MSG_AREA_TREE
				owner.areaTree = (AreaList) msg.obj;
				break;
			}
			case 4:{//MSG_LOAD_FAILED
				
				// Failure and timeout differ only in their text; both leave the retry link, which
				// calls loadTeachers with the current offset.
				owner.emptyText.setText("网络连接失败，请重试.");
				owner.emptyText.setVisibility(View.VISIBLE);
				owner.retryText.setVisibility(View.VISIBLE);
				owner.loadingBar.setVisibility(View.GONE);

				break;
			}
			case 5:{//MSG_LOAD_TIMEOUT
				
				owner.emptyText.setText("网络超时，请重试.");
				owner.emptyText.setVisibility(View.VISIBLE);
				owner.retryText.setVisibility(View.VISIBLE);
				owner.loadingBar.setVisibility(View.GONE);

				break;
			
			}
			default:
				break;
		}
	}

}

class SearchWordsClickListener implements View.OnClickListener {// 查找点击相应事件
	final TeacherListView owner;

	SearchWordsClickListener(final TeacherListView owner1) {
		owner = owner1;
	}

	/**
	 * Sets the application's layout mode to 3 before the activity switches to searching by word.
	 */
	public void onClick(View v) {
		((LorrorexApplication) owner.activity.getApplication()).setLayoutMode(3);
		owner.activity.showSearchByWord();
	}

}

/**
 * Clears the stored keyword and course type and the rows held here, then broadcasts
 * "go_main_tabview"; TitleClickListener does the same.
 */
class HomeClickListener2 implements View.OnClickListener {
	final TeacherListView owner;

	HomeClickListener2(final TeacherListView owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		final Intent intent = new Intent("go_main_tabview");
		((LorrorexApplication) owner.activity.getApplication()).setKeyword("");
		((LorrorexApplication) owner.activity.getApplication()).setCourseType(0);// 清除搜索的用户输入
		owner.teacherList.clear();
		owner.activity.sendBroadcast(intent);

	}

}

class TitleClickListener implements View.OnClickListener {
	final TeacherListView owner;

	TitleClickListener(final TeacherListView owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		final Intent intent = new Intent("go_main_tabview");
		((LorrorexApplication) owner.activity.getApplication()).setKeyword("");
		((LorrorexApplication) owner.activity.getApplication()).setCourseType(0);// 清除搜索的用户输入
		owner.teacherList.clear();//清除数据缓存
		owner.activity.sendBroadcast(intent);

	}

}
