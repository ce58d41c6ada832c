/*
 * Builds the organisation search screen and keeps all of its search state: category filters, area
 * data, the sort choice and paging. The constructor reads the category tree from a bundled JSON
 * asset, starts the district load, inflates the layout, wires the filter strip, list and buttons,
 * and requests the first page through loadOrgs. Filter choices come back through reloadWithFilter,
 * which clears the accumulated rows and reloads from offset 0, while scrolling to the end of the
 * list pulls further pages through onScrollStateChanged. The three popups dim the window to half
 * alpha while they are open and restore it on dismiss.
 */
package com.lorrorex.mobile.view;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.SearchOrgActivity;
import com.lorrorex.mobile.adapter.CategoryAdapter;
import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.adapter.CategoryNameListAdapter;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.network.DistrictTask;
import com.lorrorex.mobile.network.OrgSearchTask;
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

public class SearchOrgView extends LinearLayout implements AbsListView.OnScrollListener
{
	private static final int MSG_LOADED = 1;

	private static final int MSG_CHILD_LOADED = 2;

	private static final int CAT_LOAD_FAILED = 4;

	private static final int MSG_TIMEOUT = 5;

	/**
	 * Page size for every request; a page with fewer rows than this is treated as the last one by
	 * onScroll and onScrollStateChanged.
	 */
	private static final int PAGE_SIZE = 10;

	/**
	 * 页面消息处理
	 */
	Handler handler;

	// 筛选栏标题，也是弹出窗的锚点
	TextView tabCategory;

	TextView tabArea;

	TextView tabOrder;

	PopupWindow categoryPopup;

	PopupWindow areaPopup;

	PopupWindow orderPopup;

	ListView categoryChildList;

	ListView areaChildList;

	FrameLayout categoryChildLayout;

	FrameLayout areaChildLayout;

	/**
	 * Top-level categories parsed from the asset; this list is empty, or partly filled, if parsing
	 * fails.
	 */
	ArrayList<Category> categories;

	/**
	 * Area tree used by the area popup; while it is null or empty, showAreaPopup only shows a
	 * toast.
	 */
	AreaList areas;

	ArrayList<HashMap<String, Object>> orderItems;

	private LinearLayout filterCategory;

	private LinearLayout filterArea;

	private LinearLayout filterOrder;

	private LinearLayout popupView;

	private ListView categoryRootList;

	private ListView areaRootList;

	private ListView orderList;
	
	private FakeSpinner sortSpinner;

	private FakeSpinner areaSpinner;
	
	/**
	 * Holds the id of the Lesson returned by LorrorexUtils.getCity, or 0 if there is none; it is
	 * sent with both the district and the organisation requests.
	 */
	private int userId;

	/**
	 * All rows loaded so far across pages; reloadWithFilter clears it.
	 */
	OrgList orgList = new OrgList();

	int firstVisible;

	private String keyword = "";

	private int pageCount = 0;

	/**
	 * Holds only the most recent page; its size compared with PAGE_SIZE decides whether more pages
	 * exist.
	 */
	OrgList pageResult = new OrgList();//当前页结果

	public SearchOrgView(SearchOrgActivity context)
	{
		super(context);

		Lesson lesson = LorrorexUtils.getCity(context);

		if (lesson != null)
			userId = lesson.getId();
		else
			userId = 0;

		// 从配置中取得类别数据
		loadProductTypes();

		// 从网络加载商圈数据
		handler = new PageMessageHandler(this);
		// The handler is created just before this call, so it already exists when the district
		// task is started.
		loadFilterData();

		// activity is assigned only here, after both loads have started; loadProductTypes reads
		// the assets through getContext instead.
		activity = context;
		String searchKeyword = ((LorrorexApplication) activity.getApplication()).getKeyword(); // 从application中获得查询的关键字

		// Inflating with this view as root attaches the layout to it, so findViewById on this or
		// on contentView finds the same children.
		contentView = View.inflate(activity, R.layout.search_org_view, this);
		bindFilterViews();
		
		loadingBar = (ProgressBar) findViewById(R.id.progressBar);
		emptyText = (TextView) contentView.findViewById(R.id.no_sale);
		retryButton = (TextView) contentView.findViewById(R.id.retry);
		retryButton.setOnClickListener(new RetryLoadClickListener(this));

		marketList = (ListView) contentView.findViewById(R.id.list_market);
		marketList.setOnScrollListener(this);

		// The footer shows under the list while the next page loads; onScroll hides it on the last
		// page, and reloadWithFilter re-adds it if none is attached.
		footerView = new LinearLayout(activity);// 列表底部的加载提示
		footerView.setMinimumHeight(60);
		footerView.setGravity(Gravity.CENTER);
		footerView.setOrientation(LinearLayout.HORIZONTAL);
		footerView.setOnClickListener(null);

		ProgressBar progressBar = new ProgressBar(activity);
		progressBar.setPadding(0, 0, 15, 0);
		footerView.addView(progressBar, barParams);

		TextView moreTextView = new TextView(activity);
		moreTextView.setText("加载中...");
		footerView.addView(moreTextView, textParams);
		marketList.addFooterView(footerView);

		searchWords = (TextView) contentView.findViewById(R.id.searwords);
		searchWords.setText(searchKeyword);

		mapButton = (Button) contentView.findViewById(R.id.map_btn);
		mapButton.setOnClickListener(new ReloadClickListener2(this));

		searchWords.setOnClickListener(new TabSelectClickListener(this));

		Button home = (Button) contentView.findViewById(R.id.btn_home);
		TextView titleText = (TextView) contentView.findViewById(R.id.titleTxt);

		home.setOnClickListener(new MainTabReturnClickListener(this));
		titleText.setOnClickListener(new MainTabReturnAltClickListener(this));

		marketList.setOnItemClickListener(new OrgSelectItemClickListener(this));
		// 加载页面
		pageOffset = 0;

		// The first request starts at offset 0 with no category filter; tagId and subTagId are
		// still at their default of 0, and the sort is clicknum desc.
		rootCategoryId = 0;
		subCategoryId = 0;
		
		loadOrgs(PAGE_SIZE, pageOffset, true, rootCategoryId, subCategoryId, tagId, subTagId, sortField, sortOrder);
	}

	/**
	 * 根据筛选条件重新搜索，从第一页开始加载
	 */
	final void reloadWithFilter(int rootCategoryId, int subCategoryId, int tagId, int subTagId, String sortField, String sortOrder)
	{

		// Rows from the previous filter are dropped, paging restarts at the first page, and
		// firstVisible is set back to the top.
		orgList.clear();
		pageOffset = 0;

		this.rootCategoryId = rootCategoryId;
		this.subCategoryId = subCategoryId;
		this.tagId = tagId;
		this.subTagId = subTagId;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
		this.firstVisible = 0;

		// The footer is added only when none is attached, so repeated reloads do not stack
		// footers.
		if (marketList.getFooterViewsCount() == 0)
			marketList.addFooterView(footerView);

		loadOrgs(PAGE_SIZE, pageOffset, true, this.rootCategoryId, this.subCategoryId, this.tagId, this.subTagId, this.sortField, this.sortOrder);
	}

	private void loadFilterData()
	{
		// The district request is keyed by userId, and its result goes to a CategoryCallback bound
		// to this view.
		DistrictTask localCategoryTask = new DistrictTask(this.userId);
		localCategoryTask.setCallback(new CategoryCallback(this));
		localCategoryTask.execute();
	}

	/**
	 * 加载产品类别信息
	 */
	private void loadProductTypes()
	{
		categories = new ArrayList<Category>();
		try
		{

			// Expects a JSON array of objects with id, name and a children array of id and name
			// pairs; e.g. one entry with two children yields one Category holding two CategoryItem
			// objects.
			InputStream localInputStream = getContext().getAssets().open("json/producttype.json");

			StringBuilder builder = new StringBuilder();
			BufferedReader br = new BufferedReader(new InputStreamReader(localInputStream, "utf-8"));
			for (String line = br.readLine(); line != null; line = br.readLine())
				builder.append(line);
			String str = builder.toString();

			JSONArray jsonArray = new JSONArray(str);
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				int id = jsonObject.getInt("id");
				// Only the top-level name passes through LorrorexUtils.toUtf8; child names are
				// stored as read.
				String name = LorrorexUtils.toUtf8(jsonObject.getString("name"));
				ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();

				// children is read as a string and parsed again, so a missing children key throws
				// and ends the whole parse.
				String childs = jsonObject.getString("children");
				JSONArray childArray = new JSONArray(childs);

				for (int j = 0; j < childArray.length(); j++)
				{
					JSONObject childObject = childArray.getJSONObject(j);
					int cid = childObject.getInt("id");
					String cname = childObject.getString("name");
					items.add(new CategoryItem(cid, cname));
				}

				Category cat = new Category(id, name, items);
				categories.add(cat);
			}

			localInputStream.close();
		}
		catch (Exception ex)
		{
			// Any read or parse failure is only printed, and categories keeps the entries added
			// before the failure.
			ex.printStackTrace();
		}
	}

	private Button mapButton;

	/** 列表底部加载提示 */
	private LinearLayout footerView;

	/** 加载数据的进度条 */
	ProgressBar	loadingBar;

	/** 无数据提示 */
	TextView	emptyText;

	/** 网络异常重试提示 */
	TextView	retryButton;

	// 机构列表
	ListView				marketList;

	View contentView;

	/** 搜索关键字 */
	private TextView searchWords;

	SearchOrgActivity activity;

	private final LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

	private final LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

	/**
	 * sortLabels and sortKeys are parallel arrays read by index, so both must keep the same
	 * length; e.g. the third label 综合排序 maps to businessnum.
	 */
	private String[] sortLabels = { "智能排序", "人气最高","综合排序","等级最高"};

	private String[] sortKeys = { "clicknum","clicknum", "businessnum","orgpscore" };

	String sortField = "clicknum";

	String sortOrder = "desc";

	/**
	 * Index of the last visible row; onScroll sets it, and it is compared with the adapter's last
	 * position to detect the end of the list.
	 */
	private int lastVisible = 0;

	private void bindFilterViews()
	{
		tabCategory = (TextView) findViewById(R.id.text1);
		tabArea = (TextView) findViewById(R.id.text2);
		tabOrder = (TextView) findViewById(R.id.text3);
		filterCategory = (LinearLayout) findViewById(R.id.filter1);
		filterArea = (LinearLayout) findViewById(R.id.filter2);
		filterOrder = (LinearLayout) findViewById(R.id.filter3);
		filterCategory.setOnClickListener(new PanelOpenAltClickListener(this));
		tabCategory.setOnClickListener(new PanelOpenClickListener(this));
		filterArea.setOnClickListener(new PanelCloseClickListener(this));
		tabArea.setOnClickListener(new PanelCloseAltClickListener(this));
		filterOrder.setOnClickListener(new PanelResetClickListener(this));
		tabOrder.setOnClickListener(new PanelResetAltClickListener(this));
	}

	/**
	 * 分类弹出框
	 */
	final void showCategoryPopup(int width, int height)
	{
		// A new content view is inflated on every call, but the window is built only when
		// categoryPopup is null; CategoryDismissListener clears that field, so after a dismiss the
		// next call wraps the freshly inflated view.
		popupView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
		categoryRootList = (ListView) popupView.findViewById(R.id.rootcategory);
		CategoryAdapter categoryAdapter = new CategoryAdapter(activity, categories);
		categoryRootList.setAdapter(categoryAdapter);
		categoryChildLayout = (FrameLayout) popupView.findViewById(R.id.child_lay);
		categoryChildList = (ListView) popupView.findViewById(R.id.childcategory);

		if (categoryPopup == null)
		{
			// width * 10 / 10 is the full width and height * 13 / 20 is 65 percent, e.g. a height
			// of 1000 pixels gives a popup 650 pixels high.
			categoryPopup = new PopupWindow(popupView, width * 10 / 10, height * 13 / 20, true);
			categoryPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		// The window is dimmed before the toggle check; if the popup was already showing, dismiss
		// runs the listener that restores alpha 1.0.
		setWindowAlpha(0.5f);

		// A second tap while the popup is open closes it and returns before any listener is
		// reattached.
		if (categoryPopup.isShowing())
		{
			categoryPopup.dismiss();
			return;
		}
		else
		{
			categoryPopup.showAsDropDown(tabCategory, 5, 1);
		}

		categoryPopup.setOnDismissListener(new CategoryDismissListener());

		categoryPopup.update();

		// 一级类别
		categoryRootList.setOnItemClickListener(new CategoryItemClickListener2(this));

	}

	/**
	 * Clears categoryPopup on dismiss so the next showCategoryPopup builds a new window, and
	 * restores full window alpha.
	 */
	class CategoryDismissListener implements PopupWindow.OnDismissListener
	{

		@Override
		public void onDismiss()
		{
			if (categoryPopup != null)
			{
				categoryPopup.dismiss();
				categoryPopup = null;
			}

			setWindowAlpha(1.0f);
		}
	}

	/**
	 * 区域弹出框
	 */
	final void showAreaPopup(int width, int height)
	{
		popupView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
		areaRootList = (ListView) popupView.findViewById(R.id.rootcategory);
		// Without loaded areas nothing is built and only a toast is shown, so the window stays
		// undimmed.
		if (areas != null && areas.size() > 0)
		{
			CategoryListAdapter localCategoryListAdapter = new CategoryListAdapter(activity, areas);
			areaRootList.setAdapter(localCategoryListAdapter);
			areaChildLayout = (FrameLayout) popupView.findViewById(R.id.child_lay);
			areaChildList = (ListView) popupView.findViewById(R.id.childcategory);

			if (areaPopup == null)
			{
				areaPopup = new PopupWindow(popupView, width * 10 / 10, height * 13 / 20, true);
				areaPopup.setBackgroundDrawable(new BitmapDrawable());
			}
			setWindowAlpha(0.5f);
			if (areaPopup.isShowing())
			{
				areaPopup.dismiss();
				return;
			}
			else
				areaPopup.showAsDropDown(tabCategory, 5, 1);

			areaPopup.setOnDismissListener(new AreaDismissListener());

			areaPopup.update();

			// 一级类别
			areaRootList.setOnItemClickListener(new CategoryListItemClickListener(this));
		}
		else
		{
			ToastUtil.show(getContext(), "没有获取区域商圈数据，请检查网络。", 0, 17);
		}
	}

	/**
	 * Does the same for the area popup: it clears areaPopup so the next call builds a new window,
	 * and restores full alpha.
	 */
	class AreaDismissListener implements PopupWindow.OnDismissListener
	{

		@Override
		public void onDismiss()
		{
			if (areaPopup != null)
			{
				areaPopup.dismiss();
				areaPopup = null;
			}

			setWindowAlpha(1.0f);
		}
	}

	/**
	 * 加载排序菜单
	 */
	final void showOrderPopup(int width, int height)
	{
		popupView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_order_list, null);
		orderList = (ListView) popupView.findViewById(R.id.rootcategory);
		// 排序菜单项
		orderItems = new ArrayList<HashMap<String, Object>>();
		// The menu is rebuilt from the parallel arrays on every call, one entry per label with its
		// name and field keys.
		for (int i = 0; i < this.sortLabels.length; i++)
		{
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("name", sortLabels[i]);
			item.put("field", sortKeys[i]);
			orderItems.add(item);
		}
		CategoryNameListAdapter orderAdapter = new CategoryNameListAdapter(activity, orderItems);
		orderList.setAdapter(orderAdapter);

		if (orderPopup == null)
		{
			// The width follows the order filter strip plus 10 pixels; the height is 40 percent of
			// the given height, e.g. 1000 gives 400.
			orderPopup = new PopupWindow(popupView, filterOrder.getWidth() + 10, height * 8 / 20, true);
			orderPopup.setBackgroundDrawable(new BitmapDrawable());
		}
		setWindowAlpha(0.5f);
		// Unlike the other popups, this branch does not return, so the dismiss listener and item
		// listener are set again after closing.
		if (orderPopup.isShowing())
			orderPopup.dismiss();
		else
			orderPopup.showAsDropDown(tabOrder, 0, 1);

		// This listener only restores alpha and does not clear orderPopup, so a new window is
		// built only if orderPopup is null by the next call.
		orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				setWindowAlpha(1.0f);
			}
		});

		orderPopup.update();

		orderList.setOnItemClickListener(new MapItemClickListener(this));
	}

	public void loadOrgs(int pageSize, int offset, boolean showProgress, int rootCategoryId, int subCategoryId, int tagId, int subTagId, String sortField, String sortOrder)
	{
		// Only the first page of a search shows the progress bar and hides the list and hint
		// views; next-page loads pass false, so the list stays visible.
		if (showProgress)
		{
			loadingBar.setVisibility(View.VISIBLE);
			marketList.setVisibility(View.GONE);
			emptyText.setVisibility(View.GONE);
			retryButton.setVisibility(View.GONE);
		}

		// userId is sent as a string, and the keyword is read from the application on every
		// request rather than from the searchWords view.
		OrgSearchTask localOrgSearchTask = new OrgSearchTask(new StringBuilder(String.valueOf(this.userId)).toString(), pageSize, offset, ((LorrorexApplication) activity.getApplication()).getKeyword(), rootCategoryId, subCategoryId, tagId, subTagId, sortField, sortOrder);
		localOrgSearchTask.setCallback(new ResultCallback(this));
		localOrgSearchTask.execute();
	}

	// 分页偏移量
	int	pageOffset;

	int	rootCategoryId;

	int	subCategoryId;

	int	tagId;

	int	subTagId;

	@Override
	public void onScroll(AbsListView paramAbsListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		firstVisible = firstVisibleItem;
		lastVisible = (firstVisible + visibleItemCount - 1);
		// 最后一页时隐藏底部加载提示
		if ((pageResult.size() < PAGE_SIZE) && (marketList.getAdapter() != null))
		{
			// The adapter check keeps the footer from being hidden before the first results, while
			// pageResult is still empty; after that, a short page such as 7 rows hides it.
			footerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
	{
		// 滚动到底部时加载下一页
		if ((lastVisible == -1 + marketList.getAdapter().getCount()) && (paramInt == 0) && (pageResult.size() == PAGE_SIZE) && (orgList.size() == pageOffset + PAGE_SIZE))
		{
			// This runs only when the last visible row is the last adapter position (the footer
			// row), scrolling is idle (state 0), the latest page was full, and orgList holds
			// exactly pageOffset + 10 rows. For example, offset 0 with 10 rows moves to offset 10,
			// and the size test then blocks repeats until orgList reaches 20.
			pageOffset += PAGE_SIZE;
			loadOrgs(PAGE_SIZE, pageOffset, false, rootCategoryId, subCategoryId, tagId, subTagId, sortField, sortOrder);
		}
	}

	/**
	 * 功能：设置窗口透明度
	 * 参数：透明度
	 * 返回：无
	 */
	public void setWindowAlpha(float paramFloat)
	{
		// Sets the alpha of the whole activity window, so dimming covers everything behind the
		// popups.
		WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
		localLayoutParams.alpha = paramFloat;
		activity.getWindow().setAttributes(localLayoutParams);
	}

}
