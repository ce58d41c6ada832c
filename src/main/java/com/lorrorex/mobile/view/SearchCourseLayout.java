/*
 * Builds the course search screen: a course list loaded ten rows at a time, under three filter
 * bars that open popups for category, region and sort order. Categories come from a bundled JSON
 * asset, regions from a DistrictTask, and courses from a CourseSearchTask whose results reach
 * CourseSearchCallback. The current offset, the four filter values and the sort are kept in
 * fields, so paging, retry and applyFilter all resend one consistent query. Each popup dims the
 * activity window while open.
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
import com.lorrorex.mobile.activity.SearchCourseActivity;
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

public class SearchCourseLayout extends LinearLayout implements AbsListView.OnScrollListener {
    FrameLayout childCategoryLayout;
    ListView childCategoryList;

    /**
     * Top-level categories with their children, filled once by loadCategories; left with whatever
     * parsed before an error.
     */
    ArrayList<Category> categories;
    /**
     * Regions for cityId; showRegionPopup will not open while this is null or empty.
     */
    AreaList regions;
    ArrayList<HashMap<String, Object>> orderItems;
    CourseList courseList;

    View rootView;

    private String keyword;

    /**
     * Passed unchanged as the four int arguments of loadCourses; each starts at 0.
     */
    int filterW;
    int filterX;
    int filterY;
    int filterZ;
    String sortField;
    String sortOrder;

    PopupWindow orderPopup;
    PopupWindow categoryPopup;

    TextView categoryText;
    private ListView rootCategoryList;
    private ListView orderList;
    private ListView regionList;
    FrameLayout childRegionLayout;
    ListView childRegionList;
    PopupWindow regionPopup;

    TextView regionText;
    TextView orderText;

    private TextView searchWordText;
    private Button mapButton;

    private LinearLayout popupContent;

    /**
     * Last row on screen, updated by onScroll and compared with the adapter count before paging.
     */
    private int lastVisibleItem;

    private final LayoutParams footerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    private final LayoutParams footerTextParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);

    private static final int SORT_TAG_PRICE = 1;
    private static final int SORT_TAG_DEFAULT = 2;
    private static final int SORT_TAG_CLICKNUM = 4;
    private static final int SORT_TAG_SALES = 5;
    SearchCourseActivity activity;
    ListView courseListView;
    private LinearLayout footerView;

    /**
     * Rows asked for per request; a page of exactly this many is taken to mean more may follow.
     */
    private final static int PAGE_SIZE = 10;

    CourseList pageCourses;
    private int pageIndex;
    int firstVisibleItem;
    /**
     * Row offset of the next request, advanced by PAGE_SIZE when paging and reset to 0 by
     * applyFilter.
     */
    int offset;

    private LinearLayout filterBar1;

    private LinearLayout filterBar2;

    private LinearLayout filterBar3;

    ProgressBar progressBar;

    TextView noSaleText;

    TextView retryText;

    /**
     * Id of the saved city, or 0 when there is none; sent as a string with every course request
     * and used for districts.
     */
    private int cityId;

    private FakeSpinner spinner1;
    private FakeSpinner spinner2;

    Handler handler;

    /**
     * Parallel to sortFields: the label at index i selects the field at index i, and the first two
     * both sort by clicknum.
     */
    private String[] sortLabels = new String[] {
            "智能排序",
            "人气最高",
            "销量最高",
            "价格最高"
    };
    private String[] sortFields = new String[] {
            "clicknum",
            "clicknum",
            "salesnum",
            "averageprice"
    };

    /**
     * Order matters: cityId must be set before loadSearchWords sends it, and the layout must be
     * inflated before bindFilterViews and the findViewById calls.
     */
    public SearchCourseLayout(SearchCourseActivity searchActivity) {
        super(searchActivity);
        keyword = "";

        courseList = new CourseList();

        pageIndex = 0;
        pageCourses = new CourseList();
        offset = 0;

        filterW = 0;
        filterX = 0;
        filterY = 0;
        filterZ = 0;

        sortField = "clicknum";
        sortOrder = "desc";

        lastVisibleItem = 0;

        Lesson defaultCity = LorrorexUtils.getCity(searchActivity);
        if (defaultCity != null) {
            cityId = defaultCity.getId();
        } else {
            cityId = 0;
        }

        // loadCategories reads assets through getContext(), which holds the activity from super
        // even though the activity field is set only below.
        loadCategories();
        handler = new CourseSearchHandler(this);
        loadSearchWords();

        activity = searchActivity;
        // city actually holds the application's current keyword; it is shown in the search word
        // box.
        String city = ((LorrorexApplication) activity.getApplication()).getKeyword();
        // View.inflate with this as root returns the root, so rootView is this layout and its size
        // drives popup dimensions.
        rootView = View.inflate(activity, R.layout.search_course_view, this);

        bindFilterViews();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        noSaleText = (TextView) rootView.findViewById(R.id.no_sale);

        retryText = (TextView) rootView.findViewById(R.id.retry);
        retryText.setOnClickListener(new RetryClickListener2(this));

        courseListView = (ListView) rootView.findViewById(R.id.list_market);
        courseListView.setOnScrollListener(this);
        // Footer row with a spinner and a label, shown below the list while further pages may
        // load.
        footerView = new LinearLayout(activity);
        footerView.setMinimumHeight(60);
        footerView.setGravity(Gravity.CENTER);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setOnClickListener(null);

        ProgressBar footbar = new ProgressBar(activity);
        footbar.setPadding(0, 0, 15, 0);
        footerView.addView(footbar, footerParams);

        TextView text = new TextView(activity);
        text.setText("加载中...");
        footerView.addView(text, footerTextParams);

        // With a footer present, getAdapter() returns a wrapper whose count includes the footer
        // row, which onScrollStateChanged relies on.
        courseListView.addFooterView(footerView);

        searchWordText = (TextView) rootView.findViewById(R.id.searwords);
        searchWordText.setText(city);

        mapButton = (Button) rootView.findViewById(R.id.map_btn);
        mapButton.setOnClickListener(new CourseNearbyMapClickListener(this));


        searchWordText.setOnClickListener(new CourseSearchWordClickListener(this));

        Button homeButton = (Button) rootView.findViewById(R.id.btn_home);
        TextView titleBar = (TextView) rootView.findViewById(R.id.titleTxt);
        homeButton.setOnClickListener(new CourseHomeClickListener(this));
        titleBar.setOnClickListener(new CourseTitleClickListener(this));

        courseListView.setOnItemClickListener(new CourseItemClickListener3(this));

        offset = 0;
        filterW = 0;
        filterX = 0;
        loadCourses(PAGE_SIZE, offset, true, filterW, filterX, filterY, filterZ, sortField,
                sortOrder);
    }

    /**
     * Starts a new query: drops the accumulated courses, resets the offset and scroll position,
     * stores the new filters and sort so later pages and retries reuse them, and loads page one
     * with the loading bar.
     */
    final void applyFilter(int w, int x, int y, int z, String sort, String order) {
        courseList.clear();
        offset = 0;
        filterW = w;
        filterX = x;
        filterY = y;
        filterZ = z;
        sortField = sort;
        sortOrder = order;
        firstVisibleItem = 0;

        // Re-add the footer if the list has none, so the new result set can show it again.
        if (courseListView.getFooterViewsCount() == 0) {
            courseListView.addFooterView(footerView);
        }
        loadCourses(PAGE_SIZE, offset, true, filterW, filterX, filterY, filterZ, sortField,
                sortOrder);
    }

    /**
     * Requests districts for cityId; the result arrives through CourseRegionCallback.
     */
    private void loadSearchWords() {
        DistrictTask districtTask = new DistrictTask(cityId);
        districtTask.setCallback(new CourseRegionCallback(this));
        districtTask.execute();
    }

    /**
     * Reads json/producttype.json from assets into one string, then parses an array of objects,
     * each with id, name and a children value parsed as a second array of id and name pairs.
     * Top-level names pass through LorrorexUtils.toUtf8; child names do not. Any exception is
     * printed and parsing stops, keeping the categories added so far.
     */
    private void loadCategories() {
        categories = new ArrayList<Category>();
        try {
            InputStream istream = getContext().getAssets().open("json/producttype.json");

            StringBuilder builder = new StringBuilder();

            InputStreamReader isr = new InputStreamReader(istream, "utf-8");

            BufferedReader br = new BufferedReader(isr);
            String line = br.readLine();
            while (line != null) {
                builder.append(line);
                line = br.readLine();
            }

            String str = builder.toString();

            JSONArray json = new JSONArray(str);

            for (int i = 0; i < json.length(); i++) {
                JSONObject entry = json.getJSONObject(i);
                int id = entry.getInt("id");
                String name = entry.getString("name");
                name = LorrorexUtils.toUtf8(name);
                ArrayList<CategoryItem> children = new ArrayList<CategoryItem>();
                String childrenString = entry.getString("children");
                JSONArray childrenArray = new JSONArray(childrenString);
                for (int j = 0; j < childrenArray.length(); j++) {
                    JSONObject childEntry = childrenArray.getJSONObject(j);
                    int childId = childEntry.getInt("id");
                    String childName = childEntry.getString("name");
                    CategoryItem item = new CategoryItem(childId, childName);
                    children.add(item);
                }

                Category category = new Category(id, name, children);
                categories.add(category);
            }
            istream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CategoryFilterClickListener, RegionFilterClickListener, RegionTextClickListener and
     * OrderFilterClickListener each call the matching show method with this layout's width and
     * height.
     */
    private void bindFilterViews() {
        categoryText = (TextView) findViewById(R.id.text1);
        regionText = (TextView) findViewById(R.id.text2);
        orderText = (TextView) findViewById(R.id.text3);

        filterBar1 = (LinearLayout) findViewById(R.id.filter1);
        filterBar2 = (LinearLayout) findViewById(R.id.filter2);
        filterBar3 = (LinearLayout) findViewById(R.id.filter3);

        filterBar1.setOnClickListener(new CourseCategoryPopupClickListener(this));
        categoryText.setOnClickListener(new CategoryFilterClickListener(this));

        filterBar2.setOnClickListener(new RegionFilterClickListener(this));
        regionText.setOnClickListener(new RegionTextClickListener(this));

        filterBar3.setOnClickListener(new OrderFilterClickListener(this));
        orderText.setOnClickListener(new CourseOrderPopupClickListener(this));
    }

    /**
     * Inflates fresh popup content on every call, but builds the window only while categoryPopup
     * is null, at the full given width and 13/20 of the height: a 1080 by 1600 layout gives 1080
     * by 1040. A call while the window shows closes it instead. The dismiss listener nulls
     * categoryPopup, so each later opening builds a new window around the newly inflated lists.
     */
    final void showCategoryPopup(int width, int height) {
        popupContent = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.popup_category, null);

        rootCategoryList = (ListView) popupContent.findViewById(R.id.rootcategory);
        CategoryAdapter popupAdapter = new CategoryAdapter(activity, categories);
        rootCategoryList.setAdapter(popupAdapter);

        childCategoryLayout = (FrameLayout) popupContent.findViewById(R.id.child_lay);
        childCategoryList = (ListView) popupContent.findViewById(R.id.childcategory);
        if (null == categoryPopup) {
            categoryPopup = new PopupWindow(popupContent, 10 * width / 10, 13 * height / 20,
                    true);
            categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // Dims before the show-or-close choice; when this call closes the window, the dismiss
        // listener sets alpha back to 1.
        setWindowAlpha(0.5F);
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            return;
        } else {
            categoryPopup.showAsDropDown(categoryText, 5, 1);
        }
        categoryPopup.setOnDismissListener(new CategoryDismissListener());
        categoryPopup.update();

        rootCategoryList.setOnItemClickListener(new CourseCategoryRootClickListener(this));
    }

    /**
     * Same pattern as showCategoryPopup, over regions with CategoryListAdapter, and also anchored
     * under categoryText; when regions is null or empty a toast is shown and no popup opens.
     */
    final void showRegionPopup(int width, int height) {
        popupContent = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.popup_category, null);

        regionList = (ListView) popupContent.findViewById(R.id.rootcategory);
        if (regions != null && regions.size() > 0) {
            CategoryListAdapter adapter = new CategoryListAdapter(activity, regions);
            regionList.setAdapter(adapter);

            childRegionLayout = (FrameLayout) popupContent.findViewById(R.id.child_lay);
            childRegionList = (ListView) popupContent.findViewById(R.id.childcategory);
            if (null == regionPopup) {
                regionPopup = new PopupWindow(popupContent, 10 * width / 10,
                        13 * height / 20, true);
                regionPopup.setBackgroundDrawable(new BitmapDrawable());
            }
            setWindowAlpha(0.5F);
            if (regionPopup.isShowing()) {
                regionPopup.dismiss();
                return;
            } else {
                regionPopup.showAsDropDown(categoryText, 5, 1);
            }
            regionPopup.setOnDismissListener(new RegionDismissListener());
            regionPopup.update();

            regionList.setOnItemClickListener(new CourseRegionRootClickListener(this));
        } else {
            ToastUtil.showToast(getContext(), "没有获取区域商圈数据，请检查网络。", 0, 17);
        }
    }

    /**
     * Rebuilds orderItems on every call as maps keyed name and field from the sortLabels and
     * sortFields pairs. The window is as wide as the third filter bar plus 10 pixels and 8/20 of
     * the given height, so 1600 gives 640. Its dismiss listener only restores alpha and keeps
     * orderPopup, so later calls reuse the first window built.
     */
    final void showOrderPopup(int width, int height) {
        popupContent = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.popup_order_list,
                null);
        orderList = (ListView) popupContent.findViewById(R.id.rootcategory);

        orderItems = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < sortLabels.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("name", sortLabels[i]);
            map.put("field", sortFields[i]);
            orderItems.add(map);
        }

        CategoryNameListAdapter adapter = new CategoryNameListAdapter(activity, orderItems);
        orderList.setAdapter(adapter);

        if (null == orderPopup) {
            orderPopup = new PopupWindow(popupContent, this.filterBar3.getWidth() + 10,
                    8 * height / 20, true);
            orderPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        setWindowAlpha(0.5F);
        if (orderPopup.isShowing()) {
            orderPopup.dismiss();
        } else {
            orderPopup.showAsDropDown(orderText, 0, 1);
        }
        orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0F);
            }
        });
        orderPopup.update();

        orderList.setOnItemClickListener(new CourseOrderItemClickListener(this));
    }

    /**
     * Starts an asynchronous CourseSearchTask with cityId as a string and the application's
     * current keyword, not the keyword field; results come back through CourseSearchCallback. With
     * showLoadingBar true the list, empty message and retry text give way to the progress bar;
     * paging passes false so the list stays visible. The offset parameter shadows the field.
     */
    public void loadCourses(final int pageSize, int offset, boolean showLoadingBar,
            int categoryIndex, int regionIndex,
            int sort, int sortType, String sortFiled, String sortOrder) {
        if (showLoadingBar) {
            progressBar.setVisibility(View.VISIBLE);
            courseListView.setVisibility(View.GONE);
            noSaleText.setVisibility(View.GONE);
            retryText.setVisibility(View.GONE);
        }

        LorrorexApplication app = (LorrorexApplication) activity.getApplication();

        CourseSearchTask task = new CourseSearchTask(cityId + "", pageSize, offset, app.getKeyword(),
                categoryIndex, regionIndex, sort, sortType, sortFiled, sortOrder);

        task.setCallback(new CourseSearchCallback(this));

        task.execute();
    }

    /**
     * Records the visible range: rows 5 to 12 on screen give firstVisibleItem 5 and
     * lastVisibleItem 12, since 5 + 8 - 1 = 12. Once the latest page holds fewer than PAGE_SIZE
     * rows and an adapter is set, the footer is hidden, as onScrollStateChanged then requests no
     * more.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        if ((pageCourses.size() < PAGE_SIZE) && courseListView.getAdapter() != null) {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Pages only when the last row, footer included, is visible, scrolling has stopped, the last
     * page was full, and count minus one exceeds offset. Example: offset 0 and 10 rows plus footer
     * give a count of 11; 10 > 0, so offset becomes 10 and page two loads without the full-screen
     * bar, and until it arrives 10 > 10 fails, blocking a repeat request.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // a full last page means more may follow: load the next page at the bottom
        if (lastVisibleItem == courseListView.getAdapter().getCount() - 1
                && scrollState == SCROLL_STATE_IDLE
                && pageCourses.size() == PAGE_SIZE
                && courseListView.getAdapter().getCount() - 1 > offset) {
            offset = offset + PAGE_SIZE;
            loadCourses(PAGE_SIZE, offset, false, filterW, filterX, filterY, filterZ, sortField,
                    sortOrder);
        }
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while a popup is open, 1.0 once it closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = alpha;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Nulls categoryPopup so the next showCategoryPopup builds a new window, then undims the
     * activity.
     */
    class CategoryDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (categoryPopup != null) {
                categoryPopup.dismiss();
                categoryPopup = null;
            }
            setWindowAlpha(1.0F);
        }
    }

    /**
     * Region counterpart of CategoryDismissListener: nulls regionPopup so the next opening
     * rebuilds it, then undims.
     */
    class RegionDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (regionPopup != null) {
                regionPopup.dismiss();
                regionPopup = null;
            }
            setWindowAlpha(1.0F);
        }
    }
}
