/*
 * Runs a filtered, paged search screen. The constructor loads the category tree from a bundled
 * JSON asset, starts a district request for the current city, wires the filter labels and list,
 * and issues the first search. Category, region and sort popups are built on demand; their item
 * listeners write the shared filter fields and call applyFilter, which clears the results and
 * searches from offset zero. Each search's callback posts to handler, whose ResultHandler appends
 * the page to resultList, and scrolling to the footer while idle requests the next page.
 */
package com.lorrorex.mobile.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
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
import com.lorrorex.mobile.activity.SearchActivityActivity;
import com.lorrorex.mobile.adapter.CategoryAdapter;
import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.adapter.CategoryNameListAdapter;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;
import com.lorrorex.mobile.model.FeedList;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.network.ActivitySearchTask;
import com.lorrorex.mobile.network.DistrictTask;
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

public class SearchResultView extends LinearLayout implements OnScrollListener {
	/**
	 * Rows requested per search. Only a page of exactly this size lets the scroll handler ask for
	 * another.
	 */
	private static final int PAGE_SIZE = 10;

	private static final int MODE_REGION = 1;
	private static final int MODE_CATEGORY = 2;

	private static final int MODE_ERROR = 4;
	private static final int MODE_TIMEOUT = 5;

	private FakeSpinner sortSpinner;

	private FakeSpinner typeSpinner;

	/**
	 * Every page loaded since the last filter change; ResultHandler appends to it and applyFilter
	 * clears it.
	 */
	FeedList resultList = new FeedList();

	int firstVisibleItem;

	ListView listView;

	private String keyword = "";

	private int pageOffsetUnused;

	ProgressBar progressBar;

	TextView emptyText;

	private int cityId;

	/**
	 * Holds only the most recent page, set by the search callback. Its size decides whether the
	 * footer is hidden and whether paging continues.
	 */
	FeedList currentResults = new FeedList();

	SearchActivityActivity activity;

	private LinearLayout footerView;

	/**
	 * Set from inflate with this view as root, so it refers to this view, and its size is what the
	 * popup listeners pass in.
	 */
	View contentView;

	private TextView searchWordsText;

	Handler handler;

	TextView categoryText;

	TextView regionText;

	TextView orderText;

	/**
	 * Offset of the last page requested. It advances by PAGE_SIZE while scrolling and returns to
	 * zero in applyFilter.
	 */
	int pageOffset = 0;

	/**
	 * A filter id of 0 means no filter at that level, and the item listeners set at most one id of
	 * each pair to a nonzero value.
	 */
	int categoryId = 0;

	int categoryChildId = 0;

	int regionId = 0;

	int regionChildId = 0;

	/**
	 * Sort state sent with every search. The order popup changes only the field, so the order
	 * stays desc.
	 */
	String sortField = "clicknum";

	String sortOrder = "desc";

    private LinearLayout regionFilterLayout;

    private LinearLayout categoryFilterLayout;

    private LinearLayout orderFilterLayout;

    /**
     * Each popup field is null until first shown. It is set back to null on item selection, and
     * for category and region also on dismiss, so the next open builds a new window.
     */
    PopupWindow regionPopup;

    PopupWindow categoryPopup;

    PopupWindow orderPopup;

	private ListView orderList;

	private ListView rootCategoryList;

	private ListView rootRegionList;

	private LinearLayout popupLayout;

	ListView childCategoryList;

	FrameLayout childCategoryLayout;

	ListView childRegionList;

	FrameLayout childRegionLayout;

	private Button mapButton;

	ArrayList<Category> categoryGroups;

	/**
	 * Region tree used by the region popup. It stays null until handler message 2 supplies it, and
	 * while it is null or empty the popup shows a toast instead.
	 */
	com.lorrorex.mobile.model.AreaList regionGroups;

	ArrayList<HashMap<String, Object>> orderItems;

	private int lastVisibleItem = 0;

	private final LayoutParams wrapLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

	private final LayoutParams wrapLayoutParamsChild = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    /**
     * These are parallel arrays: label i is shown and field i is sent, so both must keep the same
     * length and order. The first two labels share one field.
     */
    private String[] sortLabels = { "智能排序", "人气最高", "活动时间", "最新发布" }, sortFields = {"clicknum","clicknum","actbegintime","id"};

	public SearchResultView(SearchActivityActivity activity) {
		super(activity);

		// Without a stored city the id falls back to 0, which is then sent with the district and
		// search requests.
		Lesson city = LorrorexUtils.getCity(activity);
		if(city != null){
			cityId = city.getId();
		}else{
			cityId = 0;
		}
		loadProductTypes();
        // The city id is already set for the district request, and handler exists before any
        // request is started.
        handler = new ResultHandler(this);
        fetchCityInfo();

		this.activity = activity;

		String keyword = ((LorrorexApplication) this.activity.getApplication()).getKeyword();

		contentView = inflate(this.activity, R.layout.search_activity_view, this);

		bindFilterClicks();

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		emptyText = (TextView) contentView.findViewById(R.id.no_sale);

		retryButton = (TextView) contentView.findViewById(R.id.retry);
		retryButton.setOnClickListener(new RetryClickListener(this));

		listView = (ListView) contentView.findViewById(R.id.list_market);
		listView.setOnScrollListener(this);

		/** footer view for load more **/
		footerView = new LinearLayout(this.activity);
		// Footer row of a spinner and a loading label, shown under the list while more pages may
		// follow.
		footerView.setMinimumHeight(60);
		footerView.setGravity(Gravity.CENTER);
		footerView.setOrientation(LinearLayout.HORIZONTAL);
		footerView.setOnClickListener(null);

		ProgressBar progressBar = new ProgressBar(this.activity);
		progressBar.setPadding(0, 0, 15, 0);

		footerView.addView(progressBar, wrapLayoutParams);

		TextView footerTextView = new TextView(this.activity);
		footerTextView.setText("加载中...");
		footerView.addView(footerTextView, wrapLayoutParamsChild);

		// Added before any adapter is set, which older ListView versions require for footers.
		listView.addFooterView(footerView);

		searchWordsText = (TextView) contentView.findViewById(R.id.searwords);
		searchWordsText.setText(keyword);
		mapButton = (Button) contentView.findViewById(R.id.map_btn);
		mapButton.setOnClickListener(new MapButtonListener(this));


		searchWordsText.setOnClickListener(new HomeClickListener(this));
        Button btn_home = (Button) contentView.findViewById(R.id.btn_home);
		TextView titleTxt = (TextView) contentView.findViewById(R.id.titleTxt);
		btn_home.setOnClickListener(new ClearAndReturnListener(this));
        titleTxt.setOnClickListener(new ReturnToMainListener(this));
		listView.setOnItemClickListener(new CourseItemClickListener2(this));

		pageOffset = 0;
		categoryId = 0;
		categoryChildId = 0;

		// First page of the unfiltered search; reset shows the progress bar in place of the list.
		search(PAGE_SIZE, pageOffset, true, categoryId, categoryChildId, regionId, regionChildId, sortField, sortOrder);
	}

	/**
	 * Starts a new result set. It clears loaded rows, resets the offset and scroll position,
	 * stores the given filter and sort values, restores the footer if it was removed, and searches
	 * with reset. The category, region and order item listeners call it.
	 */
	final void applyFilter(int categoryId, int categoryChildId, int regionId, int regionChildId, String sortField, String sortOrder) {
		resultList.clear();
		pageOffset = 0;

		this.categoryId = categoryId;
		this.categoryChildId = categoryChildId;
		this.regionId = regionId;
		this.regionChildId = regionChildId;
		this.sortField = sortField;
		this.sortOrder = sortOrder;

		firstVisibleItem = 0;
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footerView);
		}

		search(PAGE_SIZE, pageOffset, true, this.categoryId, this.categoryChildId, this.regionId, this.regionChildId,
				this.sortField, this.sortOrder);
	}

    private void fetchCityInfo() {
        DistrictTask task = new DistrictTask(cityId);
        task.setCallback(new CourseRequestCallback(this));
        task.execute();
    }

	/**
	 * Reads the asset line by line and joins the lines without separators, then parses an array of
	 * groups, each with an id, a name and a children array of id and name pairs. Any exception is
	 * printed and stops parsing, leaving categoryGroups with only the groups added before it.
	 */
	private void loadProductTypes() {

		categoryGroups = new ArrayList<Category>();

		try {
			InputStream is = getContext().getAssets().open("json/producttype.json");
			StringBuilder builder = new StringBuilder();
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
			String str = br.readLine();
			while (str != null) {
				builder.append(str);
				str = br.readLine();
			}
			String temp = builder.toString();

			JSONArray jsonArray = new JSONArray(temp);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				int id = jsonObject.getInt("id");
				String name = jsonObject.getString("name");
				name = LorrorexUtils.toUtf8(name);
				ArrayList<CategoryItem> itemGroup = new ArrayList<CategoryItem>();

				// The children array is read in its string form and parsed again into a new
				// JSONArray.
				String itemString = jsonObject.getString("children");

				JSONArray jsonArray2 = new JSONArray(itemString);
				for (int j = 0; j < jsonArray2.length(); j++) {
					JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
					int id2 = jsonObject2.getInt("id");
					String name2 = jsonObject2.getString("name");
					CategoryItem item = new CategoryItem(id2, name2);
					itemGroup.add(item);
				}
				com.lorrorex.mobile.model.Category category = new com.lorrorex.mobile.model.Category(id, name, itemGroup);
				categoryGroups.add(category);
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindFilterClicks() {
		categoryText = (TextView) findViewById(R.id.text1);
		regionText = (TextView) findViewById(R.id.text2);
		orderText = (TextView) findViewById(R.id.text3);

		// 获取过滤条件区域
		categoryFilterLayout = (LinearLayout) findViewById(R.id.filter1);
		regionFilterLayout = (LinearLayout) findViewById(R.id.filter2);
		orderFilterLayout = (LinearLayout) findViewById(R.id.filter3);

		categoryFilterLayout.setOnClickListener(new PopupSizeClickListener(this));
		categoryText.setOnClickListener(new CategoryPopupListener(this));
		regionFilterLayout.setOnClickListener(new RegionPopupListener(this));
		regionText.setOnClickListener(new RegionTextListener(this));
		orderFilterLayout.setOnClickListener(new OrderPopupListener(this));
		orderText.setOnClickListener(new OrderTextListener(this));
	}

	/**
	 * Each call inflates a new layout and root adapter, and the window is created only when the
	 * field is null. A call while the popup is showing dismisses it and returns, so the label acts
	 * as a toggle.
	 */
	final void showCategoryPopup(int width, int height) {
        CategoryAdapter categoryAdapter;
        popupLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
		rootCategoryList = (ListView) popupLayout.findViewById(R.id.rootcategory);
		categoryAdapter = new CategoryAdapter(activity, categoryGroups);
		rootCategoryList.setAdapter(categoryAdapter);

		// 获取关联布局
		childCategoryLayout = (FrameLayout) popupLayout.findViewById(R.id.child_lay);
		childCategoryList = (ListView) popupLayout.findViewById(R.id.childcategory);

		if (categoryPopup == null) {
			// Uses the full width of the content and 13/20 of its height, so 1080 by 1600 gives a
			// 1080 by 1040 popup.
			categoryPopup = new PopupWindow(popupLayout, width * 10 / 10, height * 13 / 20, true);
			categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		}

		// Dims the whole activity window. CategoryDismissListener restores full opacity, also on
		// the toggle-off path below.
		setWindowAlpha(0.5f);

		// 显示弹出窗口
		if (categoryPopup.isShowing()) {
			categoryPopup.dismiss();
			return;
		} else {
			categoryPopup.showAsDropDown(categoryText, 5, 1);
		}
		categoryPopup.setOnDismissListener(new CategoryDismissListener());

		categoryPopup.update();

		rootCategoryList.setOnItemClickListener(new RootCategoryItemListener(this));
	}

	/** 区域筛选(筛选条件发生改变) **/
	final void showRegionPopup(int width, int height) {
		popupLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
		rootRegionList = (ListView) popupLayout.findViewById(R.id.rootcategory);
        CategoryListAdapter regionAdapter;
		// Without region data no popup is built, and a toast asks the user to check the network.
		if (regionGroups != null && regionGroups.size() > 0) {
			regionAdapter = new CategoryListAdapter(activity, regionGroups);
			rootRegionList.setAdapter(regionAdapter);

			// 获取关联布局
			childRegionLayout = (FrameLayout) popupLayout.findViewById(R.id.child_lay);
			childRegionList = (ListView) popupLayout.findViewById(R.id.childcategory);

			if (regionPopup == null) {
				regionPopup = new PopupWindow(popupLayout, width * 10 / 10, height * 13 / 20, true);
				regionPopup.setBackgroundDrawable(new BitmapDrawable());
			}

			setWindowAlpha(0.5f);

			// 显示弹出窗口
			if (regionPopup.isShowing()) {
				regionPopup.dismiss();
				return;
			} else {
				regionPopup.showAsDropDown(categoryText, 5, 1);
			}
			regionPopup.setOnDismissListener(new RegionDismissListener());

			regionPopup.update();
			rootRegionList.setOnItemClickListener(new RegionItemListener(this));

		} else {
			ToastUtil.show(getContext(), "没有获取区域商圈数据，请检查网络。", Toast.LENGTH_SHORT, Gravity.CENTER);

		}

	}

	/** 排序筛选(筛选条件发生改变) **/
	final void showOrderPopup(int width, int height) {
		popupLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_order_list, null);

		orderList = (ListView) popupLayout.findViewById(R.id.rootcategory);
		orderItems = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < sortLabels.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("name", sortLabels[i]);
			item.put("field", sortFields[i]);
			orderItems.add(item);
		}

		CategoryNameListAdapter orderItemAdapter = new CategoryNameListAdapter(activity, orderItems);
		orderList.setAdapter(orderItemAdapter);

		if (orderPopup == null) {
			// Width follows the order filter area plus 10 pixels, and height is 8/20 of the
			// content, so 1600 gives 640.
			orderPopup = new PopupWindow(popupLayout, orderFilterLayout.getWidth() + 10, height * 8 / 20, true);
			orderPopup.setBackgroundDrawable(new BitmapDrawable());
		}

		setWindowAlpha(0.5f);

		// 显示弹出窗口
		if (orderPopup.isShowing()) {
			// This path does not return, so the dismiss listener and item handler are still set
			// again after a dismiss.
			orderPopup.dismiss();
		} else {
			orderPopup.showAsDropDown(orderText, 0, 1);
		}

		orderPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha(1.0f);
			}
		});

		orderPopup.update();
		orderList.setOnItemClickListener(new OrderItemListener(this));

	}

	/**
	 * With reset, the progress bar replaces the list, empty text and retry button; paging calls
	 * pass false so loaded rows stay visible. The result arrives through SearchResultCallback2 and
	 * the handler.
	 */
	public void search(int pageSize, int pageOffset, boolean reset, int categoryId, int categoryChildId, int regionId,
			int regionChildId, String sortField, String sortOrder) {
		if (reset) {
			progressBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			retryButton.setVisibility(View.GONE);
		}
		// The city id is sent as a string, and the keyword is read from the application at call
		// time.
		ActivitySearchTask activitySearchTask = new ActivitySearchTask(cityId + "", pageSize, pageOffset, ((LorrorexApplication) activity
				.getApplication()).getKeyword(), categoryId, categoryChildId, regionId, regionChildId, sortField, sortOrder);
		activitySearchTask.setCallback(new SearchResultCallback2(this));
		activitySearchTask.execute();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// Index of the last visible row, footer included, used to detect that the list has reached
		// its end.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

		// A short last page means there are no more results, so the footer is hidden once an
		// adapter exists.
		if (currentResults.size() < PAGE_SIZE && listView.getAdapter() != null) {
			footerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads the next page only when four conditions hold: the last row including the footer is
		// visible, scrolling is idle (state 0), the last page was full, and adapter count minus 1
		// exceeds the offset. After page one the count is 11 and 10 > 0, so the offset becomes 10.
		// Until page two arrives the count stays 11, and 10 > 10 fails, which blocks a duplicate
		// request.
		if (lastVisibleItem == (listView.getAdapter().getCount() - 1) && scrollState == 0 && currentResults.size() == PAGE_SIZE
				&& listView.getAdapter().getCount() - 1 > pageOffset) {
			pageOffset += PAGE_SIZE;
			search(PAGE_SIZE, pageOffset, false, categoryId, categoryChildId, regionId, regionChildId, sortField, sortOrder);
		}
	}

	/**
	 * Sets the alpha in the activity's window attributes, fading the whole screen behind a popup:
	 * 0.5 while a popup opens, 1.0 on dismiss.
	 */
	public void setWindowAlpha(float f) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = f;
        activity.getWindow().setAttributes(lp);
    }

    TextView retryButton;

	/**
	 * Clears regionPopup on dismiss so the next open creates a window around the newly inflated
	 * layout, then restores the window alpha.
	 */
	class RegionDismissListener implements OnDismissListener {
		@Override
		public void onDismiss() {
			if (regionPopup != null) {
				regionPopup.dismiss();
				regionPopup = null;
			}

			setWindowAlpha(1.0f);
		}
	}

	/**
	 * Same cleanup for the category popup: it clears the field and restores full window opacity.
	 */
	class CategoryDismissListener implements OnDismissListener {
		@Override
		public void onDismiss() {
			if (categoryPopup != null) {
				categoryPopup.dismiss();
				categoryPopup = null;
			}

			setWindowAlpha(1.0f);
		}
	}


}
