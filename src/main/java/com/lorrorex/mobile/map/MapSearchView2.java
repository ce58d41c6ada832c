/*
 * A map screen that searches shops and shows them as markers, with category, region and sort
 * filters in drop-down popups. The constructor loads categories from assets, starts the district
 * task, sets up the map and location client, and requests the first page. Filter listeners write
 * the static filter fields and call applyFilters, which clears the markers and calls requestShops;
 * results return through a DataCallback, and region data through ShopDataCallback and the handler.
 * The filter and page fields are static, so every instance shares them. release stops location
 * updates, recycles the marker icons and destroys the map; ListButtonClickListener2 calls it
 * before switching away.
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.activity.BaseContentActivity;
import com.lorrorex.mobile.adapter.CategoryAdapter;
import com.lorrorex.mobile.adapter.CategoryListAdapter;
import com.lorrorex.mobile.adapter.CategoryNameListAdapter;
import com.lorrorex.mobile.parser.PlinItem;
import com.lorrorex.mobile.model.AreaList;
import com.lorrorex.mobile.model.Category;
import com.lorrorex.mobile.model.CategoryItem;
import com.lorrorex.mobile.model.FeedList;
import com.lorrorex.mobile.model.Lesson;
import com.lorrorex.mobile.network.ActivitySearchTask;
import com.lorrorex.mobile.network.DistrictTask;
import com.lorrorex.mobile.ui.InputEdittext;
import com.lorrorex.mobile.util.LorrorexUtils;
import com.lorrorex.mobile.util.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapSearchView2 extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Feeds each location fix into the map's my-location layer. When pendingLocationCentering is
     * set, it also pans the map to that fix once.
     */
    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // After release nulls mapView, later fixes are dropped here instead of touching a
            // destroyed map.
            if (location == null || mapView == null) {
                return;
            }
            // Direction is fixed at 0, and accuracy comes from the fix radius.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(0).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            // The flag is cleared before animating, so later periodic fixes do not pull the map
            // back to the user.
            if (pendingLocationCentering) {
                pendingLocationCentering = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                baiduMap.animateMapStatus(u);
            }
        }

        public void handleLocation(BDLocation location) {
        }
    }

    /**
     * Dims or restores the whole activity window. Each popup sets 0.5 when it opens, and its
     * dismiss listener sets 1.0 again.
     */
    public void setBackgroundAlpha(float alpha) {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Rows asked for per request. It is ten, matching the ten entries of markerIconResIds that
     * addMarkers indexes by position.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * Passed as startRow to requestShops. Both the constructor and applyFilters reset it to
     * MIN_PAGE - 1, which is 0.
     */
    static int currentPage = 0;
    private final static int MIN_PAGE = 1;
    private final static int MAX_MARKERS = 10;
    /**
     * Filter state is static, so listeners in this package read and write it directly. The
     * constructor resets only currentPage, categoryId and subCategoryId, so region and sort
     * choices carry over to a new instance.
     */
    static int categoryId = 0;
    static int subCategoryId = 0;
    static int regionId = 0;
    static int subRegionId = 0;
    /**
     * The default sort is clicknum, descending.
     */
    static String sortField = "clicknum";
    static String sortOrder = "desc";
    private LinearLayout popupLayout;
    FrameLayout childCategoryLayout;
    ArrayList<Category> categoryGroups;
    PopupWindow categoryPopup;
    private ListView categoryListView;
    ListView childCategoryListView;
    AreaList regionList;
    PopupWindow regionPopup;
    private ListView regionListView;
    ListView childRegionListView;
    FrameLayout childRegionLayout;
    ArrayList<HashMap<String, Object>> orderItems;
    private ListView orderListView;
    PopupWindow orderPopup;
    LocationClient locationClient;
    private MapView mapView;
    BaiduMap baiduMap;
    private Button requestButton;
    private Button nextPageButton;
    private Button previousPageButton;
    private LinearLayout categoryFilterLayout;
    TextView categoryText;
    private Button homeButton;
    private LinearLayout regionFilterLayout;
    TextView regionText;
    private LinearLayout orderFilterLayout;
    TextView orderTextView;
    /**
     * Shops kept in marker order. MarkerClickListener4 looks up the shop for a tapped marker at
     * the same index, and applyFilters empties the list.
     */
    FeedList markerShops = new FeedList();
    String searchKeyword = "";
    BaseContentActivity activity;
    InputEdittext searchInput;
    FeedList shops = new FeedList();
    private int cityId;
    /**
     * Sort labels paired by index with orderFields. Both arrays need the same length, because
     * showOrderPopup walks orderLabels and reads orderFields at each index.
     */
    private String[] orderLabels = {"智能排序", "人气最高", "活动时间", "最新发布"};
    private String[] orderFields = {"clicknum", "clicknum", "actbegintime", "id"};
    public LocationListener locationListener = new LocationListener();
    /**
     * Markers in the order addMarkers placed them; applyFilters removes them from the map and
     * clears the list.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * Icons created by addMarkers, kept so release can recycle them.
     */
    private ArrayList<BitmapDescriptor> markerIcons = new ArrayList<BitmapDescriptor>();
    /**
     * One-shot request for LocationListener to centre the map on the next fix.
     */
    boolean pendingLocationCentering = false;
    private int[] markerIconResIds = new int[] {R.drawable.icon_marka, R.drawable.icon_markb, R.drawable.icon_markc,
            R.drawable.icon_markd, R.drawable.icon_marke, R.drawable.icon_markf, R.drawable.icon_markg,
            R.drawable.icon_markh, R.drawable.icon_marki, R.drawable.icon_markj,};
    /**
     * This is the same object as this view, because View.inflate with a non-null root attaches to
     * that root and returns it.
     */
    View rootView;
    private Button listButton;
    /**
     * Receives the region data that ShopDataCallback posts.
     */
    Handler handler;

    public MapSearchView2(BaseContentActivity activity) {
        super(activity);
        // Without a stored city, cityId 0 is used for both the district request and the shop
        // requests.
        Lesson city = LorrorexUtils.getCity(activity);
        if (city != null) {
            cityId = city.getId();
        } else {
            cityId = 0;
        }
        // Categories are read before activity is assigned; loadCategories uses getContext, so it
        // does not need activity.
        loadCategories();
        // The handler must exist before loadRegions starts the task, because that task's
        // ShopDataCallback posts to it.
        handler = new MarkerHandler(this);
        loadRegions();
        // Assigned before initMap, which builds the LocationClient from activity.
        this.activity = activity;
        String keyword = ((LorrorexApplication) activity.getApplication()).getKeyword();
        // The map SDK is initialized before the layout holding the MapView is inflated and before
        // initMap reads that view.
        SDKInitializer.initialize(((LorrorexApplication) activity.getApplication()));
        rootView = View.inflate(activity, R.layout.search_activity_map_view, this);
        initMap();
        initFilterViews();
        searchInput = (InputEdittext) rootView.findViewById(R.id.searwords);

        searchInput.setText(keyword);
        searchInput.addTextWatcher();
        searchInput.getEditText().setOnClickListener(new SearchBoxClickListener(this));
        listButton = (Button) rootView.findViewById(R.id.list_btn);
        listButton.setOnClickListener(new ListButtonClickListener2(this));
        searchInput.setInputOnKeyListener(new EnterKeyListener(this));
        homeButton = (Button) rootView.findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new ReturnToTabThreeListener(this));
        TextView viewById = (TextView) rootView.findViewById(R.id.titleTxt);
        viewById.setOnClickListener(new ReturnToTabZeroListener(this));
        currentPage = MIN_PAGE - 1;
        categoryId = 0;
        subCategoryId = 0;
        // Loads the first page at once. requestShops reads the keyword from the application again
        // rather than using the local keyword.
        requestShops(PAGE_SIZE, currentPage, true, categoryId, subCategoryId, regionId, subRegionId, sortField,
                sortOrder);

    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
    }

    /**
     * Resets paging, replaces the shared filter state and requests the first page again. Old
     * markers and their shops are cleared first, so markers and markerShops hold only the new
     * results. The open info window is hidden along with the markers it belonged to.
     */
    final void applyFilters(int _categoryId, int _subCategoryId, int _regionId, int _subRegionId, String _sortField,
            String _sortOrder) {
        markerShops.clear();
        if (markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
                baiduMap.hideInfoWindow();
            }
            markers.clear();
        }
        currentPage = MIN_PAGE - 1;
        categoryId = _categoryId;
        subCategoryId = _subCategoryId;
        regionId = _regionId;
        subRegionId = _subRegionId;
        sortField = _sortField;
        sortOrder = _sortOrder;
        requestShops(PAGE_SIZE, currentPage, true, categoryId, subCategoryId, regionId, subRegionId, sortField,
                sortOrder);
    }

    /**
     * Frees the map resources: stops location updates, recycles every marker icon, turns off the
     * location layer and destroys the MapView. Nulling mapView makes LocationListener ignore later
     * fixes. A second call skips the map steps but still calls locationClient.stop.
     */
    final void release() {
        locationClient.stop();
        if (markerIcons.size() > 0) {
            for (BitmapDescriptor descriptor : markerIcons) {
                descriptor.recycle();
            }
            markerIcons.clear();
        }
        if (baiduMap != null && baiduMap.isMyLocationEnabled()) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * Binds the request and paging buttons, the map and its marker listener, then starts
     * continuous location with GPS enabled.
     */
    private void initMap() {

        requestButton = (Button) findViewById(R.id.request);
        nextPageButton = (Button) findViewById(R.id.next_page);
        previousPageButton = (Button) findViewById(R.id.previous_page);
        requestButton.setOnClickListener(new LocateClickListener(this));
        nextPageButton.setOnClickListener(new NextPageClickListener(this));
        previousPageButton.setOnClickListener(new PreviousPageClickListener(this));
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(new MarkerClickListener4(this));
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
        // The value is 50000 ms, so a new fix arrives about every 50 seconds.
        option.setScanSpan(50000);// 设置发起连续定位请求的间隔
        locationClient.setLocOption(option);
        // Start comes last, so the listener and options are in place before the first fix.
        locationClient.start();
    }

    /**
     * Places one marker per shop that has both coordinates. The counter i advances only for placed
     * shops, so it picks icon i from markerIconResIds: icon_marka for the first placed shop,
     * icon_markb for the second. Only the first placed shop gets its info window opened.
     */
    void addMarkers(FeedList shops) {
        Iterator<PlinItem> iterator = shops.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            PlinItem shop = iterator.next();
            if (shop.getLatitude() == null || shop.getLongitude() == null) {
                continue;
            }
            LatLng point = new LatLng(shop.getLatitude(), shop.getLongitude());
            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(markerIconResIds[i]);
            OverlayOptions options = new MarkerOptions().position(point).icon(markerIcon).zIndex(9).draggable(true);
            Marker marker = (Marker) baiduMap.addOverlay(options);
            markerIcons.add(markerIcon);
            markers.add(marker);
            if (i < 1) {
                showInfoWindow(shop);
            }
            i++;
        }
    }

    /**
     * Builds a bubble from map_pop_layout showing the shop title and, on a second line, its
     * website after an address label. The bubble uses a y offset of -47 from the shop's point, and
     * tapping it opens the shop through InfoWindowClickListener3. The shop's latitude and
     * longitude must be non-null, since they are unboxed into LatLng.
     */
    void showInfoWindow(PlinItem shop) {
        LatLng point = new LatLng(shop.getLatitude(), shop.getLongitude());
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.map_pop_layout, null);
        TextView tipsView = (TextView) layout.findViewById(R.id.location_tips);
        tipsView.setText(shop.getTitle() + "\n地址:" + shop.getWebsite());
        InfoWindow.OnInfoWindowClickListener infoWindowClickListener = new InfoWindowClickListener3(this, shop);
        // fromView renders the text view into a bitmap, so later changes to tipsView do not update
        // the shown bubble.
        InfoWindow infowindow = new InfoWindow(BitmapDescriptorFactory.fromView(tipsView), point, -47,
                infoWindowClickListener);
        baiduMap.showInfoWindow(infowindow);
    }

    /**
     * Fetches the city's areas asynchronously, and ShopDataCallback forwards the result to
     * handler. Until regionList holds entries, showRegionPopup only shows a toast.
     */
    private void loadRegions() {
        DistrictTask task = new DistrictTask(cityId);
        task.setCallback(new ShopDataCallback(this));
        task.execute();
    }

    /**
     * Parses assets/json/producttype.json into categoryGroups. Each top-level object gives an id,
     * a name and a children array of id/name pairs. Lines are joined without separators, which
     * JSON tolerates. Any read or parse failure only prints the stack trace, keeping the groups
     * added before it, possibly none.
     */
    private void loadCategories() {
        categoryGroups = new ArrayList<Category>();
        try {
            InputStream in = getContext().getAssets().open("json/producttype.json");
            StringBuilder out = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                out.append(line);
            }
            String content = out.toString();
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                int id = object.getInt("id");
                // Only the group name goes through LorrorexUtils.toUtf8; child names are used as
                // parsed.
                String name = LorrorexUtils.toUtf8(object.getString("name"));
                ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
                // children is read as a string and parsed again. getString coerces a nested array
                // to its JSON text, so either form parses.
                String childJson = object.getString("children");
                JSONArray childArray = new JSONArray(childJson);
                for (int j = 0; j < childArray.length(); j++) {
                    JSONObject childObject = childArray.getJSONObject(j);
                    int childId = childObject.getInt("id");
                    String childName = childObject.getString("name");
                    items.add(new CategoryItem(childId, childName));
                }
                Category category = new Category(id, name, items);
                categoryGroups.add(category);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each of the three filters, both the filter row and its label open the same popup.
     */
    private void initFilterViews() {
        categoryText = (TextView) findViewById(R.id.text1);
        regionText = (TextView) findViewById(R.id.text2);
        orderTextView = (TextView) findViewById(R.id.text3);

        categoryFilterLayout = (LinearLayout) findViewById(R.id.filter1);
        regionFilterLayout = (LinearLayout) findViewById(R.id.filter2);
        orderFilterLayout = (LinearLayout) findViewById(R.id.filter3);

        categoryFilterLayout.setOnClickListener(new CategoryFilterClickListener3(this));
        categoryText.setOnClickListener(new CategoryTextClickListener2(this));
        regionFilterLayout.setOnClickListener(new RegionFilterClickListener(this));
        regionText.setOnClickListener(new RegionTextClickListener(this));
        orderFilterLayout.setOnClickListener(new OrderFilterClickListener2(this));
        orderTextView.setOnClickListener(new OrderTextClickListener(this));

    }

    /**
     * Builds the category popup from a fresh popup_category layout on each call. The popup is full
     * width, 13/20 of h tall and focusable; a 1080x1920 root gives 1080x1248. If it is already
     * showing, it is dismissed and the method returns. Otherwise it drops below categoryText at
     * offset 5,1, the window dims, and the top-level list gets CategoryItemClickListener4.
     */
    final void showCategoryPopup(int w, int h) {
        popupLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
        categoryListView = (ListView) popupLayout.findViewById(R.id.rootcategory);
        CategoryAdapter adapter = new CategoryAdapter(activity, categoryGroups);
        categoryListView.setAdapter(adapter);
        childCategoryLayout = (FrameLayout) popupLayout.findViewById(R.id.child_lay);
        childCategoryListView = (ListView) popupLayout.findViewById(R.id.childcategory);
        if (categoryPopup == null) {
            categoryPopup = new PopupWindow(popupLayout, w * 10 / 10, h * 13 / 20, true);
            categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        setBackgroundAlpha(0.5f);
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            return;
        } else {
            categoryPopup.showAsDropDown(categoryText, 5, 1);
        }
        // The dismiss listener nulls categoryPopup, so the next call creates a new window around
        // the new layout.
        categoryPopup.setOnDismissListener(new CategoryDismissListener());
        categoryPopup.update();
        categoryListView.setOnItemClickListener(new CategoryItemClickListener4(this));
    }

    /**
     * Region counterpart of showCategoryPopup, using the same layout and sizes with a
     * CategoryListAdapter over regionList. It opens only when regionList has entries; otherwise it
     * shows a centered short toast.
     */
    final void showRegionPopup(int w, int h) {
        popupLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);

        regionListView = (ListView) popupLayout.findViewById(R.id.rootcategory);
        if (regionList != null && regionList.size() > 0) {
            CategoryListAdapter adapter = new CategoryListAdapter(activity, regionList);
            regionListView.setAdapter(adapter);
            childRegionLayout = (FrameLayout) popupLayout.findViewById(R.id.child_lay);
            childRegionListView = (ListView) popupLayout.findViewById(R.id.childcategory);
            if (regionPopup == null) {
                regionPopup = new PopupWindow(popupLayout, w * 10 / 10, h * 13 / 20, true);
                regionPopup.setBackgroundDrawable(new BitmapDrawable());
            }
            setBackgroundAlpha(0.5f);
            if (regionPopup.isShowing()) {
                regionPopup.dismiss();
                return;
            } else {
                // Anchored under categoryText, at the same offset as the category popup.
                regionPopup.showAsDropDown(categoryText, 5, 1);
            }
            regionPopup.setOnDismissListener(new RegionDismissListener());
            regionPopup.update();
            regionListView.setOnItemClickListener(new RegionItemClickListener(this));
        } else {
            ToastUtil.show(getContext(), "没有获取区域商圈数据，请检查网络!", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    /**
     * Builds the sort popup, rebuilding orderItems on each call as name/field maps from
     * orderLabels and orderFields. Width is the order filter row plus 10 pixels, and height is
     * 8/20 of h (1920 gives 768). Unlike the other two popups, it is kept after dismissal and
     * reused. Its dismiss path does not return early, so the listeners are reassigned either way.
     */
    final void showOrderPopup(int w, int h) {
        popupLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_order_list, null);
        orderListView = (ListView) popupLayout.findViewById(R.id.rootcategory);
        orderItems = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < orderLabels.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("name", orderLabels[i]);
            map.put("field", orderFields[i]);
            orderItems.add(map);
        }
        CategoryNameListAdapter adapter = new CategoryNameListAdapter(activity, orderItems);
        orderListView.setAdapter(adapter);
        if (orderPopup == null) {
            orderPopup = new PopupWindow(popupLayout, orderFilterLayout.getWidth() + 10, h * 8 / 20, true);
            orderPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        setBackgroundAlpha(0.5f);
        if (orderPopup.isShowing()) {
            orderPopup.dismiss();
        } else {
            orderPopup.showAsDropDown(orderTextView, 0, 1);
        }
        orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window brightness; orderPopup itself stays non-null for reuse.
                setBackgroundAlpha(1.0f);
            }
        });
        orderPopup.update();
        orderListView.setOnItemClickListener(new MapItemClickListener(this));
    }

    /**
     * Starts an ActivitySearchTask for one page and hands the result to a DataCallback. Callers
     * pass categoryId, subCategoryId, regionId and subRegionId as parent, main, smallRegion and
     * largeRegion, in that order. The keyword comes from the application on every call, not from
     * searchKeyword, and cityId is sent as a string.
     */
    public void requestShops(int rowCount, int startRow, boolean showMaskLayer, int parent, int main, int smallRegion,
            int largeRegion, String sortField, String sortOrder) {
        ActivitySearchTask task = new ActivitySearchTask(cityId + "", rowCount, startRow,
                ((LorrorexApplication) activity.getApplication()).getKeyword(), parent, main, smallRegion, largeRegion,
                sortField, sortOrder);
        task.setCallback(new DataCallback(this));
        task.execute();
    }

    /**
     * Runs however the category popup closes. It drops the reference so the next open rebuilds the
     * popup, and undoes the window dimming.
     */
    class CategoryDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (categoryPopup != null) {
                categoryPopup.dismiss();
                categoryPopup = null;
            }
            setBackgroundAlpha(1.0f);
        }
    }

    /**
     * Same as CategoryDismissListener, for the region popup.
     */
    class RegionDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (regionPopup != null) {
                regionPopup.dismiss();
                regionPopup = null;
            }
            setBackgroundAlpha(1.0f);
        }
    }
}
