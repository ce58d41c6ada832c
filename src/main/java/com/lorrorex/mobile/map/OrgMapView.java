/*
 * Shows a city's organizations as lettered markers on a Baidu map, with popups for category,
 * business circle and sort filters. The constructor reads the saved city, parses categories from a
 * bundled JSON asset, requests business circles, inflates the layout, starts the map and the
 * location client, wires the buttons and loads the first page. Filter and paging state lives in
 * static fields that every instance shares. applyFilter clears the markers, resets the offset and
 * reloads, while loadOrgs hands each page to OrgListResultCallback. destroy stops location updates
 * and frees the marker bitmaps and the map.
 */
package com.lorrorex.mobile.map;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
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
import com.lorrorex.common.vo.ec.OrgVO;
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
import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.network.DistrictTask;
import com.lorrorex.mobile.network.OrgSearchTask;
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

public class OrgMapView extends LinearLayout implements AbsListView.OnScrollListener {
    private static final int messageLoadList = 1;
    private static final int defaultPageSize = 10;
    /**
     * Being static, these values carry over from one OrgMapView to the next. The constructor
     * resets only pageOffset, rootCategoryId and subCategoryId, so the business circle, the region
     * and the sort stay as a previous search left them.
     */
    static int pageOffset = 0;
    static int rootCategoryId = 0;
    static int subCategoryId = 0;
    static int businessCircleId = 0;
    static int regionId = 0;
    static String sortField = "clicknum";
    static String sortOrder = "desc";
    /**
     * Also serves as the number 10 in popup sizing. (width * 10) / pageSize equals width, and the
     * sort popup adds 10 px to the row width.
     */
    private static final int pageSize = 10;
    ArrayList<Category> categories;
    AreaList businessCircles;
    /**
     * Rebuilt on each showSortPopup call. Entry i pairs sortLabels[i] with sortFields[i] under the
     * keys name and field, and the sort item listener reads it by list position.
     */
    ArrayList<HashMap<String, Object>> sortOptions;
    private int cityId;
    BaseContentActivity activity;
    InputEdittext searchInput;
    OrgList orgs = new OrgList();
    Handler handler;
    String keyword = "";
    OrgList pageResult = new OrgList();
    LinearLayout categoryFilterLayout;
    LinearLayout businessFilterLayout;
    LinearLayout sortFilterLayout;
    PopupWindow categoryPopup;
    PopupWindow businessPopup;
    PopupWindow sortPopup;
    TextView categoryLabel;
    TextView businessLabel;
    TextView sortLabel;
    private LinearLayout popupContent;
    private ListView rootCategoryList;
    private ListView rootBusinessList;
    private ListView sortList;
    ListView childCategoryList;
    ListView childBusinessList;
    FrameLayout childCategoryContainer;
    FrameLayout childBusinessContainer;
    private Button listButton;
    private Button homeButton;
    /**
     * sortLabels and sortFields are parallel and must keep the same length, because showSortPopup
     * reads both with one index. The first two labels share the clicknum field.
     */
    private String[] sortLabels = new String[]{"智能排序", "人气最高", "综合排序", "等级最高"};
    private String[] sortFields = new String[]{"clicknum", "clicknum", "businessnum", "orgpscore"};
    View rootView;
    private MapView mapView;
    BaiduMap baiduMap;
    public LocationListener locationListener = new LocationListener();
    /**
     * showMarkers adds to markers and bitmaps together. applyFilter removes and clears the
     * markers, and destroy recycles and clears the bitmaps.
     */
    ArrayList<Marker> markers = new ArrayList<Marker>();
    private ArrayList<BitmapDescriptor> bitmaps = new ArrayList();
    private Button requestButton;
    private Button nextPageButton;
    private Button previousPageButton;
    /**
     * When true, the next location fix recenters the map. LocationListener clears it after that
     * one use.
     */
    boolean locateOnNextFix = false;
    /**
     * Ten icons, one per marker slot. showMarkers indexes this array with the count of located
     * orgs, so a list may hold at most ten orgs with coordinates, which matches the page size of
     * 10.
     */
    private int[] markerIcons = new int[]{R.drawable.icon_marka, R.drawable.icon_markb, R.drawable.icon_markc, R.drawable.icon_markd, R.drawable.icon_marke, R.drawable.icon_markf, R.drawable.icon_markg, R.drawable.icon_markh, R.drawable.icon_marki, R.drawable.icon_markj};
    LocationClient locationClient;

    /**
     * Runs when the category popup closes. Dropping the reference makes the next showCategoryPopup
     * build a new window, and the window alpha returns to 1.0 after the 0.5 dimming.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        PopupDismissListener() {
        }

        public void onDismiss() {
            if (categoryPopup != null) {
                categoryPopup.dismiss();
                categoryPopup = null;
            }
            setWindowAlpha(1.0f);
        }
    }

    /**
     * Does the same cleanup for the business circle popup, so the next showBusinessPopup also
     * builds a new window.
     */
    class BusinessPopupDismissListener implements PopupWindow.OnDismissListener {
        BusinessPopupDismissListener() {
        }

        public void onDismiss() {
            if (businessPopup != null) {
                businessPopup.dismiss();
                businessPopup = null;
            }
            setWindowAlpha(1.0f);
        }
    }

    /**
     * Receives each fix from locationClient, which initMap registers it with.
     */
    public class LocationListener implements BDLocationListener {
        public void onReceiveLocation(BDLocation location) {
            // mapView is null after destroy, so any fix that arrives later is ignored.
            if (location != null && mapView != null) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(0.0F)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                // Periodic fixes only move the location dot. The flag is cleared before the map
                // animates, so the map recenters once per request.
                if (locateOnNextFix) {
                    locateOnNextFix = false;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    baiduMap.animateMapStatus(u);
                }
            }
        }

        public void handleLocation(BDLocation location) {
        }
    }

    public OrgMapView(BaseContentActivity activity) {
        super(activity);

        // With no saved city, cityId 0 is sent to both the district search and the org search.
        Lesson city = LorrorexUtils.getCity(activity);
        if (city != null) {
            this.cityId = city.getId();
        } else {
            this.cityId = 0;
        }
        // Runs before this.activity is assigned, so it reads the asset through getContext(), which
        // super(activity) has already supplied.
        loadCategories();
        handler = new OrgMapHandler(this);
        // Needs the cityId set above. showBusinessPopup guards against a business circle list that
        // is still missing or empty.
        loadBusinessCircles();
        // Must be assigned before initMap, which builds the LocationClient with this.activity as
        // its context.
        this.activity = activity;
        String keyword = ((LorrorexApplication) activity.getApplication()).getKeyword();
        // The map SDK is initialized before inflating the layout that holds the MapView.
        SDKInitializer.initialize(((LorrorexApplication) activity.getApplication()));
        rootView = inflate(activity, R.layout.search_orgp_map_view, this);
        initMap();
        bindViews();

        searchInput = (InputEdittext) rootView.findViewById(R.id.searwords);
        searchInput.setText(keyword);
        searchInput.addTextWatcher();
        searchInput.getClearButton().setOnClickListener(new SearchClearClickListener(this));

        listButton = (Button) rootView.findViewById(R.id.list_btn);
        listButton.setOnClickListener(new SearchOrgClickListener(this));

        searchInput.setInputOnKeyListener(new MapKeySubmitListener(this));
        this.homeButton = (Button) rootView.findViewById(R.id.btn_home);
        this.homeButton.setOnClickListener(new MainTabBackClickListener(this));
        ((TextView) rootView.findViewById(R.id.titleTxt)).setOnClickListener(new MainTabBackAltClickListener(this));
        OrgMapView.pageOffset = 0;
        rootCategoryId = 0;
        subCategoryId = 0;
        // Loads the first page of 10 from offset 0 with the keyword the application holds.
        loadOrgs(defaultPageSize, pageOffset, true, rootCategoryId, subCategoryId, businessCircleId, OrgMapView.regionId, sortField, sortOrder);
    }

    /**
     * Starts a new search from the first page. It empties orgs, removes every marker and hides the
     * info window, stores each filter in the static fields, resets pageOffset to 0 and loads. The
     * parameters shadow the statics, which is why the assignments name the class.
     */
    final void applyFilter(int categoryType, int childCategoryId, int businessCircleId, int districtId, String sortField, String sortOrder) {
        orgs.clear();
        if (markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
                baiduMap.hideInfoWindow();
            }
            markers.clear();
        }

        OrgMapView.pageOffset = 0;
        rootCategoryId = categoryType;
        subCategoryId = childCategoryId;
        OrgMapView.businessCircleId = businessCircleId;
        regionId = districtId;
        OrgMapView.sortField = sortField;
        OrgMapView.sortOrder = sortOrder;
        loadOrgs(defaultPageSize, pageOffset, true, rootCategoryId, subCategoryId, OrgMapView.businessCircleId, regionId, OrgMapView.sortField, OrgMapView.sortOrder);
    }

    /**
     * Expects initMap to have run, because locationClient is used without a null check. It stops
     * location updates first, then recycles every marker bitmap, turns off the location layer and
     * destroys the MapView.
     */
    final void destroy() {
        locationClient.stop();
        if (bitmaps.size() > 0) {
            for (BitmapDescriptor bitmap : bitmaps) {
                bitmap.recycle();
            }
            bitmaps.clear();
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
     * Looks up the locate and paging buttons and the MapView in the inflated layout, so it must
     * run after the inflate in the constructor.
     */
    private void initMap() {
        requestButton = (Button) findViewById(R.id.request);
        nextPageButton = (Button) findViewById(R.id.next_page);
        previousPageButton = (Button) findViewById(R.id.previous_page);
        requestButton.setOnClickListener(new LocateClickListener3(this));
        nextPageButton.setOnClickListener(new NextPageClickListener3(this));
        previousPageButton.setOnClickListener(new PreviousPageClickListener3(this));
        mapView = (MapView) findViewById(R.id.bmapView);

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(new OrgMarkerClickListener(this));
        this.locationClient = new LocationClient(this.activity);
        this.locationClient.registerLocationListener(this.locationListener);
        // Asks for GPS, full address data and bd09ll coordinates, Baidu's own system, which the
        // map uses. A fix is requested every 50000 ms, and each fix is delivered to
        // locationListener.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setScanSpan(50000);
        this.locationClient.setLocOption(option);
        this.locationClient.start();
    }

    /**
     * Lets other classes in the package draw an org list through the private showMarkers.
     */
    static void access$6300(OrgMapView view, OrgList orgList) {
        view.showMarkers(orgList);
    }

    /**
     * Adds one marker per located org, using icon i for the i-th one. Each marker and its bitmap
     * are kept for later removal and recycling. For example, orgs A (located), B (no coordinates)
     * and C (located) get icons 0 and 1, and A's info window opens.
     */
    private void showMarkers(OrgList orgList) {
        // Counts only orgs with coordinates; the first of them shows its info window
        int i = 0;
        for (OrgVO org : orgList) {
            if (org.getMaplatitude() != null && org.getMaplongitude() != null) {
                LatLng pos = new LatLng(org.getMaplatitude(), org.getMaplongitude());
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(markerIcons[i]);

                MarkerOptions options = new MarkerOptions().position(pos).icon(bitmap).zIndex(9).draggable(true);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                bitmaps.add(bitmap);
                markers.add(marker);
                if (i < 1) {
                    showInfoWindow(org);
                }
                i++;
            }
        }
    }

    /**
     * Lets other classes in the package open an org's info window through the private
     * showInfoWindow.
     */
    static void access$6400(OrgMapView view, OrgVO org) {
        view.showInfoWindow(org);
    }

    /**
     * Shows the org's name and address in a window above its position. The org must have both
     * coordinates, because they are unboxed into a LatLng.
     */
    private void showInfoWindow(OrgVO org) {
        LatLng pos = new LatLng(org.getMaplatitude(), org.getMaplongitude());
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        TextView text = (TextView) inflater.inflate(R.layout.map_pop_layout, null).findViewById(R.id.location_tips);
        // String.valueOf and append print a null name or address as the text null instead of
        // throwing.
        text.setText(new StringBuilder(String.valueOf(org.getName())).append("\n地址:").append(org.getAddress()).toString());
        InfoWindow.OnInfoWindowClickListener listener = new OrgInfoWindowClickListener(this, org);
        // The TextView is turned into a bitmap, so the window is a static image. Taps reach
        // OrgInfoWindowClickListener with this org, and the window sits at a y offset of -47.
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(text), pos, -47, listener);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Asks for the city's business circles and hands the result to CategoryResultCallback.
     */
    private void loadBusinessCircles() {
        DistrictTask task = new DistrictTask(cityId);
        task.setCallback(new CategoryResultCallback(this));
        task.execute();
    }

    /**
     * Parses json/producttype.json into categories. The file is an array of root objects, each
     * with an id, a name and a children array of id and name pairs. Lines are joined without
     * separators, which JSON tolerates. A read or parse error is printed and leaves categories
     * holding the roots parsed so far; for example, a malformed third entry leaves two.
     */
    private void loadCategories() {
        this.categories = new ArrayList<Category>();
        try {
            InputStream inStrm = getContext().getAssets().open("json/producttype.json");
            StringBuilder oneString = new StringBuilder();
            BufferedReader buReder = new BufferedReader(new InputStreamReader(inStrm, "utf-8"));
            for (String nextString = buReder.readLine(); nextString != null; nextString = buReder.readLine()) {
                oneString.append(nextString);
            }
            String data = oneString.toString();
            JSONArray arrayData = new JSONArray(data);
            for (int k = 0; k < arrayData.length(); k++) {
                JSONObject rootCategory = arrayData.getJSONObject(k);
                int id = rootCategory.getInt("id");
                String name = LorrorexUtils.toUtf8(rootCategory.getString("name"));
                ArrayList<CategoryItem> children = new ArrayList<CategoryItem>();
                String subCategories = rootCategory.getString("children");
                JSONArray arraySubCategories = new JSONArray(subCategories);
                for (int i = 0; i < arraySubCategories.length(); i++) {
                    JSONObject subCategory = arraySubCategories.getJSONObject(i);
                    int id2 = subCategory.getInt("id");
                    String name2 = subCategory.getString("name");
                    CategoryItem item = new CategoryItem(id2, name2);
                    children.add(item);
                }
                Category category = new Category(id, name, children);
                categories.add(category);
            }
            inStrm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the inflate, since every filter row and label is looked up in it. Each row and
     * each label gets its own listener.
     */
    private void bindViews() {
        categoryLabel = (TextView) findViewById(R.id.text1);
        businessLabel = (TextView) findViewById(R.id.text2);
        sortLabel = (TextView) findViewById(R.id.text3);
        categoryFilterLayout = (LinearLayout) findViewById(R.id.filter1);
        businessFilterLayout = (LinearLayout) findViewById(R.id.filter2);
        sortFilterLayout = (LinearLayout) findViewById(R.id.filter3);
        categoryFilterLayout.setOnClickListener(new ReloadWithSizeClickListener(this));
        categoryLabel.setOnClickListener(new ReloadWithSizeAltClickListener(this));
        businessFilterLayout.setOnClickListener(new ReloadWithSizeSecondaryClickListener(this));
        businessLabel.setOnClickListener(new ReloadWithSizeSecondaryAltClickListener(this));
        sortFilterLayout.setOnClickListener(new ReloadWithSizeTertiaryClickListener(this));
        sortLabel.setOnClickListener(new ReloadWithSizeTertiaryAltClickListener(this));
    }

    /**
     * Inflates new content and a new adapter on each call, but creates the PopupWindow only when
     * none exists. The window is focusable and has a background, so an outside tap dismisses it.
     * Width stays the given width and height is 13/20 of the given height; for example, 1080 by
     * 1920 gives 1080 by 1248.
     */
    final void showCategoryPopup(int width, int height) {
        this.popupContent = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_category, null);
        this.rootCategoryList = (ListView) this.popupContent.findViewById(R.id.rootcategory);
        CategoryAdapter adapter = new CategoryAdapter(activity, categories);
        this.rootCategoryList.setAdapter(adapter);
        this.childCategoryContainer = (FrameLayout) this.popupContent.findViewById(R.id.child_lay);
        this.childCategoryList = (ListView) this.popupContent.findViewById(R.id.childcategory);
        if (categoryPopup == null) {
            categoryPopup = new PopupWindow(this.popupContent, (width * 10) / pageSize, (height * 13) / 20, true);
            categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // Dims the window to half alpha before the show or close. Closing triggers
        // PopupDismissListener, which restores 1.0.
        setWindowAlpha(0.5f);
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            return;
        } else {
            categoryPopup.showAsDropDown(categoryLabel, 5, 1);
        }
        // The return above skips these lines when the call only closes the popup, so listeners are
        // attached only on a real show.
        categoryPopup.setOnDismissListener(new PopupDismissListener());
        categoryPopup.update();
        this.rootCategoryList.setOnItemClickListener(new CategoryItemClickListener3(this));
    }

    /**
     * Follows the same flow for business circles. When businessCircles is null or empty, it shows
     * a network hint and returns before creating or dimming anything.
     */
    final void showBusinessPopup(int width, int height) {
        this.popupContent = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.popup_category, null);
        this.rootBusinessList = (ListView) this.popupContent.findViewById(R.id.rootcategory);
        if (this.businessCircles == null || this.businessCircles.size() <= 0) {
            ToastUtil.show(getContext(), "没有获取区域商圈数据，请检查网络", 0, 17);
            return;
        }
        CategoryListAdapter adapter = new CategoryListAdapter(this.activity, this.businessCircles);
        this.rootBusinessList.setAdapter(adapter);
        this.childBusinessContainer = (FrameLayout) this.popupContent.findViewById(R.id.child_lay);
        this.childBusinessList = (ListView) this.popupContent.findViewById(R.id.childcategory);
        if (this.businessPopup == null) {
            this.businessPopup = new PopupWindow(this.popupContent, (width * 10) / pageSize, (height * 13) / 20, true);
            this.businessPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        setWindowAlpha(0.5f);
        if (this.businessPopup.isShowing()) {
            this.businessPopup.dismiss();
            return;
        } else {
            this.businessPopup.showAsDropDown(this.categoryLabel, 5, 1);
        }
        this.businessPopup.setOnDismissListener(new BusinessPopupDismissListener());
        this.businessPopup.update();
        this.rootBusinessList.setOnItemClickListener(new CategoryPickerItemClickListener(this));
    }

    /**
     * Rebuilds the sort options from the parallel arrays on each call. The window, once made, is
     * reused, because its dismiss listener only restores alpha. Width is the sort row plus 10 px
     * and height is 8/20 of the given height; for example, a 360 px row and a height of 1920 give
     * 370 by 768.
     */
    final void showSortPopup(int width, int height) {
        this.popupContent = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.popup_order_list, null);
        this.sortList = (ListView) this.popupContent.findViewById(R.id.rootcategory);
        this.sortOptions = new ArrayList();
        int i = 0;
        while (i < this.sortLabels.length) {
            String label = this.sortLabels[i];
            HashMap<String, Object> item = new HashMap();
            item.put("name", label);
            item.put("field", this.sortFields[i]);
            this.sortOptions.add(item);
            i++;
        }
        CategoryNameListAdapter adapter = new CategoryNameListAdapter(this.activity, this.sortOptions);
        this.sortList.setAdapter(adapter);
        if (this.sortPopup == null) {
            this.sortPopup = new PopupWindow(this.popupContent, this.sortFilterLayout.getWidth() + pageSize, (height * 8) / 20, true);
            this.sortPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        setWindowAlpha(0.5f);
        // Unlike the other two popups, a call that closes this one still goes on to reset its
        // listeners below.
        if (this.sortPopup.isShowing()) {
            this.sortPopup.dismiss();
        } else {
            this.sortPopup.showAsDropDown(this.sortLabel, 0, 1);
        }
        this.sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        this.sortPopup.update();
        this.sortList.setOnItemClickListener(new FieldItemClickListener(this));
    }

    /**
     * Sends a request for one page. cityId goes as a string, and the keyword is always read from
     * the application object, not from a parameter, so a search term must be stored there before
     * this is called. The results go to OrgListResultCallback.
     */
    public void loadOrgs(int limit, int offset, boolean refresh, int categoryId, int childCategoryId, int businessCircleId, int districtId, String sortField, String sortOrder) {
        OrgSearchTask task = new OrgSearchTask(
                new StringBuilder(String.valueOf(this.cityId)).toString(), limit, offset, ((LorrorexApplication) this.activity.getApplication()).getKeyword(), categoryId, childCategoryId, businessCircleId, districtId, sortField, sortOrder);
        task.setCallback(new OrgListResultCallback(this));
        task.execute();
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    /**
     * Changes the alpha of the whole activity window. The popups use it to dim the screen behind
     * them, and each dismiss path sets it back to 1.0.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = alpha;
        this.activity.getWindow().setAttributes(lp);
    }
}
