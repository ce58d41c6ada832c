/*
 * Applies home-screen data on the handler's thread, choosing by Message.what: 1 moves the ad
 * carousel to HomeView.adCount, 2 builds carousel pages from a MenuItemList, 3 shows a CourseList
 * and 4 shows an OrgList. Cases 2 to 4 first cache their payload in LorrorexApplication, then bind
 * an adapter. Other codes are ignored. Each case casts obj directly, so a sender must supply the
 * matching type or a ClassCastException is thrown.
 */
package com.lorrorex.mobile.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.lorrorex.mobile.LorrorexApplication;
import com.lorrorex.mobile.R;
import com.lorrorex.mobile.adapter.RecommendedCourseAdapter;
import com.lorrorex.mobile.adapter.RecommendedOrgAdapter;
import com.lorrorex.mobile.adapter.ViewPagerAdapter;
import com.lorrorex.mobile.model.CourseList;
import com.lorrorex.mobile.model.MenuItem;
import com.lorrorex.mobile.model.MenuItemList;
import com.lorrorex.mobile.model.OrgList;
import com.lorrorex.mobile.ui.IconTaskNetworkView;

import java.util.ArrayList;

class HomeMessageHandler extends Handler {
    final HomeView homeView;

    HomeMessageHandler(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // adCount is kept current by AdPageChangeListener, so this jumps to whatever index
                // it holds when the message is delivered.
                homeView.adViewPager.setCurrentItem(homeView.adCount);
                break;
            case 2:
                MenuItemList menuItems = (MenuItemList) message.obj;
                homeView.techList = menuItems;
                LorrorexApplication homeCacheApp = ((LorrorexApplication) homeView.activity
                        .getApplication());
                homeCacheApp.setDataCache(menuItems);

                // A fresh list replaces any earlier one, so a second message 2 rebuilds the pages
                // instead of appending to them.
                homeView.dotViewList = new ArrayList<View>();
                for (int i = 0; i < menuItems.size(); i++) {
                    MenuItem menuItem = menuItems.get(i);
                    // Each menu item becomes one page: an inflated ad_item whose adPic image is
                    // loaded from the item's URL and stretched with FIT_XY.
                    View view = homeView.layoutInflater.inflate(R.layout.ad_item,
                            null);
                    IconTaskNetworkView networkImage = (IconTaskNetworkView) view
                            .findViewById(R.id.adPic);
                    networkImage.setImageFromAsset(menuItem.getUrl());
                    networkImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    homeView.dotViewList.add(view);
                }

                // The titles are a fixed three entries and are not derived from menuItems; the
                // first is shown at once, and AdPageChangeListener picks the others by page index.
                homeView.cityTitles = new String[]{"知新给孩子一个更美好的未来",
                        "晨星运动社", "林然武术馆"};
                homeView.titleView.setText(homeView.cityTitles[0]);
                homeView.adViewPager.setAdapter(new ViewPagerAdapter(
                        homeView.dotViewList, homeView.activity));
                homeView.adViewPager.setOnPageChangeListener(new AdPageChangeListener(this));

                homeView.adViewPager.setCurrentItem(0);
                // Auto-scroll is switched on only after the adapter, the page listener and the
                // first page are in place.
                homeView.autoScroll = true;

                homeView.refreshData();
                break;
            case 3:
                CourseList courses = (CourseList) message.obj;
                // The course list is stored in orgList and cached with setAppConfig before the
                // adapter is built on it.
                homeView.orgList = courses;

                LorrorexApplication homeApp = ((LorrorexApplication) homeView.activity
                        .getApplication());
                homeApp.setAppConfig(courses);

                RecommendedCourseAdapter adapter = new RecommendedCourseAdapter(
                        homeView.activity, homeView.orgList);
                homeView.courseListView.setAdapter(adapter);
                break;
            case 4:
                OrgList orgs = (OrgList) message.obj;
                homeView.activityList = orgs;

                LorrorexApplication homeApp2 = ((LorrorexApplication) homeView.activity
                        .getApplication());
                homeApp2.setAppData(orgs);

                RecommendedOrgAdapter adapter2 = new RecommendedOrgAdapter(
                        homeView.activity, homeView.activityList);
                homeView.orgListView.setAdapter(adapter2);
                break;
        }
    }
}
